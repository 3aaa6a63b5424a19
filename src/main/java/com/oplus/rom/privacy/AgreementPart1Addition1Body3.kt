/*
 * Resolves user_agreement_detail_12 with outer.str, wraps it in newlines when appending to outer's
 * mContent, and returns it without any styling.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Addition1Body3(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_12)
        outer.mContent.append("\n").append(text).append("\n")
        return text
    }
}
