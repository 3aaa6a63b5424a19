/*
 * Fetches user_agreement_detail_78 via outer.str, adds it to mContent surrounded by newlines on
 * each call, and returns the plain text.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart10Body3(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_78)
        outer.mContent.append("\n").append(text).append("\n")
        return text
    }
}
