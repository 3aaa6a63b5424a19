/*
 * Returns one string from ex.str for display, also appending it to the shared ex.mContent with a
 * newline before and after.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart9Item2(private val ex: UserAgreementViewEx) : (TextView) -> CharSequence {
    override fun invoke(tv: TextView): CharSequence {
        val text = ex.str(R.string.user_agreement_detail_72);
        ex.mContent.append("\n").append(text).append("\n");
        return text
    }
}
