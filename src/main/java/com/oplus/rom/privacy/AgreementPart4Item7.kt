/*
 * Reads one agreement string through the owner, appends it to mContent with a newline before and
 * after, and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart4Item7(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_50)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
