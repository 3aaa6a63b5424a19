/*
 * Fetches one agreement string via the owner, writes it into mContent wrapped by a newline on each
 * side, and returns the plain text.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart4Item3(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_46)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
