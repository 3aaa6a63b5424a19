/*
 * Obtains one agreement string from the owner, records it in mContent framed by newlines before
 * and after, and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart5Item4(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_55)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
