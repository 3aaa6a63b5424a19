/*
 * Fetches user_agreement_detail_10 through outer.str, appends it to outer's mContent with just a
 * trailing newline, and returns it unchanged.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Addition1Section1(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_10)
        outer.mContent.append(text).append("\n")
        return text
    }
}
