/*
 * Supplies one agreement body paragraph: it gets the text from owner.str, appends it to
 * owner.mContent with a newline on each side, and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart3Addition2Body5(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(body: TextView): CharSequence {
        val text = owner.str(R.string.user_agreement_detail_41)
        owner.mContent.append("\n").append(text).append("\n")
        return text
    }
}
