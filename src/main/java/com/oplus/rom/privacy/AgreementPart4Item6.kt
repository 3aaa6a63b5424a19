/*
 * Reads one agreement string through the owner, appends it followed by a single newline to
 * mContent, and returns it unchanged.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart4Item6(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_49)
        owner.mContent.append(text).append("\n")
        return text
    }
}
