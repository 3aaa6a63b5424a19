/*
 * Fetches user_agreement_detail_11 through outer.str, appends it between two newlines to the
 * shared mContent buffer, and returns the plain string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Addition1Body2(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_11)
        outer.mContent.append("\n").append(text).append("\n")
        return text
    }
}
