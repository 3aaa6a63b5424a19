/*
 * Returns a section heading from ex.str and appends it to ex.mContent followed by one newline,
 * with none before it.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart9Title(private val ex: UserAgreementViewEx) : (TextView) -> CharSequence {
    override fun invoke(tv: TextView): CharSequence {
        val text = ex.str(R.string.user_agreement_detail_71_title9);
        ex.mContent.append(text).append("\n");
        return text
    }
}
