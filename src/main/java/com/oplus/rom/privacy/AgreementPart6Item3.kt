/*
 * Takes one agreement string via the owner, adds it with a single trailing newline to mContent,
 * and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart6Item3(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_60)
        owner.mContent.append(text).append("\n")
        return text
    }
}
