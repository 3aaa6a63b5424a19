/*
 * Fetches user_agreement_detail_9 through outer.str, appends newline, text, newline to the shared
 * mContent, and returns the plain string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Body7(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_9)
        outer.mContent.append("\n").append(text).append("\n")
        return text
    }
}
