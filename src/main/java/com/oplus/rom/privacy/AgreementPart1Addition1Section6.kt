/*
 * Fetches user_agreement_detail_15 through outer.str, appends it to outer's mContent ending in one
 * newline, and returns the same text.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Addition1Section6(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_15)
        outer.mContent.append(text).append("\n")
        return text
    }
}
