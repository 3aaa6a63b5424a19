/*
 * Looks up one agreement string through the owner, records it in the owner's mContent after a
 * leading newline and before a trailing one, and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart3Addition2Item6(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_42)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
