/*
 * Fetches user_agreement_detail_7_title1_1 via outer.str, appends it ending in one newline to
 * outer's mContent, and returns it unchanged.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Section5(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_7_title1_1)
        outer.mContent.append(text).append("\n")
        return text
    }
}
