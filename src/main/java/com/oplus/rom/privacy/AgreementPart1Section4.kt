/*
 * Looks up user_agreement_detail_6_title1 with outer.str, appends it plus a single newline to
 * mContent, and returns the same text.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Section4(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_6_title1)
        outer.mContent.append(text).append("\n")
        return text
    }
}
