/*
 * Gets one agreement string from the owner, adds it to mContent surrounded by newlines on both
 * sides, and returns the plain text.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart4Item8(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_51)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
