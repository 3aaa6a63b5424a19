/*
 * Resolves user_agreement_detail_18_title2 through outer.str, appends it and a trailing newline to
 * mContent on each call, and returns it.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart2Section1(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_18_title2)
        outer.mContent.append(text).append("\n")
        return text
    }
}
