/*
 * Retrieves one agreement string via the owner, appends it and a newline to the owner's mContent,
 * then returns the plain text.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart6Item4(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_61)
        owner.mContent.append(text).append("\n")
        return text
    }
}
