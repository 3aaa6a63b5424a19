/*
 * Takes the part six title string from the owner, appends it and one trailing newline to mContent,
 * and returns it plainly.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart6Item1(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_58_title6)
        owner.mContent.append(text).append("\n")
        return text
    }
}
