/*
 * Resolves user_agreement_detail_13_title1_5 via outer.str, appends it plus one newline to
 * mContent, and returns the plain string as displayed.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Addition1Section4(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_13_title1_5)
        outer.mContent.append(text).append("\n")
        return text
    }
}
