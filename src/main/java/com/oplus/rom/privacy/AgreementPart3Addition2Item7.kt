/*
 * Looks up one agreement string through the owner, appends it and a newline to the owner's
 * mContent, and returns the same text unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart3Addition2Item7(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_43)
        owner.mContent.append(text).append("\n")
        return text
    }
}
