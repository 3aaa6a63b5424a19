/*
 * Looks up user_agreement_detail_77 through outer.str, appends it between two newlines to outer's
 * shared mContent, and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart10Body2(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_77)
        outer.mContent.append("\n").append(text).append("\n")
        return text
    }
}
