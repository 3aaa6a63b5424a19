/*
 * Takes one agreement string from the owner, appends it followed by a newline to mContent, and
 * returns the text as is.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart6Item2(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_59)
        owner.mContent.append(text).append("\n")
        return text
    }
}
