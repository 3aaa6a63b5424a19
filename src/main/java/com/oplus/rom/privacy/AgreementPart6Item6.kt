/*
 * Retrieves one agreement string through the owner, appends it plus a newline to mContent, and
 * returns the text without styling.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.oplus.rom.R

class AgreementPart6Item6(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_63)
        owner.mContent.append(text).append("\n")
        return text
    }
}
