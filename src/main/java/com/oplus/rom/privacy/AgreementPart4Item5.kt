/*
 * Loads one agreement string through the owner, places it in mContent between two newlines, and
 * returns the text without any styling.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart4Item5(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_48)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
