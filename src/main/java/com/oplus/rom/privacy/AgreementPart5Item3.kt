/*
 * Obtains one agreement string from the owner, writes a newline, the text and a newline into
 * mContent, then returns the text.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart5Item3(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_54)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
