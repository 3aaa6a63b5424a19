/*
 * Gets one agreement string from the owner, appends it and a newline to mContent, and returns the
 * same plain text.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart5Item2(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_53)
        owner.mContent.append(text).append("\n")
        return text
    }
}
