/*
 * Loads one agreement string through the owner, appends a newline, the text and another newline to
 * mContent, then returns the text.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart4Item4(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_47)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
