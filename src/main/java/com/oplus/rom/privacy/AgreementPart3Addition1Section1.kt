/*
 * Supplies one agreement section line: it fetches the text through owner.str, appends it and a
 * newline to owner.mContent, and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart3Addition1Section1(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(sectionTitle: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_31)
        owner.mContent.append(text).append("\n")
        return text
    }
}
