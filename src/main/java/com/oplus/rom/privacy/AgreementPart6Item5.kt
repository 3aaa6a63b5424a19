/*
 * Retrieves one agreement string via the owner, records it with a trailing newline in mContent,
 * and returns the same text.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart6Item5(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_62)
        owner.mContent.append(text).append("\n")
        return text
    }
}
