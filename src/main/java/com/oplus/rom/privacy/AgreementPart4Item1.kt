/*
 * Fetches the part four title string through the owner, appends it with a trailing newline to
 * mContent, and hands it back unchanged.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart4Item1(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_44_title4)
        owner.mContent.append(text).append("\n")
        return text
    }
}
