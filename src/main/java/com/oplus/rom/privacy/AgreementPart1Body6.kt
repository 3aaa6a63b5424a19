/*
 * Looks up user_agreement_detail_8_add via outer.str, appends it between two newlines to outer's
 * mContent, and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Body6(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_8_add)
        outer.mContent.append("\n").append(text).append("\n")
        return text
    }
}
