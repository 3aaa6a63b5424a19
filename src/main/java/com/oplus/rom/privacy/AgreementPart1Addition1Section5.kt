/*
 * Looks up user_agreement_detail_14 with outer.str, appends it and a single trailing newline to
 * mContent, and returns it without styling.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Addition1Section5(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_14)
        outer.mContent.append(text).append("\n")
        return text
    }
}
