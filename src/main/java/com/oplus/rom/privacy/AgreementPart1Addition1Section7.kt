/*
 * Resolves user_agreement_detail_16 via outer.str, appends it with only a trailing newline to
 * mContent on every call, and returns it.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart1Addition1Section7(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_16)
        outer.mContent.append(text).append("\n")
        return text
    }
}
