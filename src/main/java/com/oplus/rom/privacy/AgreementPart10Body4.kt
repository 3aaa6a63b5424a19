/*
 * Resolves user_agreement_detail_79 with outer.str, appends newline, text, newline to outer's
 * mContent, and hands back the same unstyled string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart10Body4(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_79)
        outer.mContent.append("\n").append(text).append("\n")
        return text
    }
}
