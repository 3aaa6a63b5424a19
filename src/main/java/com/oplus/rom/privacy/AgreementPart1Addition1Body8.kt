/*
 * Looks up user_agreement_detail_17 via outer.str, appends it with a leading and trailing newline
 * to mContent, and returns that text.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Addition1Body8(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_17)
        outer.mContent.append("\n").append(text).append("\n")
        return text
    }
}
