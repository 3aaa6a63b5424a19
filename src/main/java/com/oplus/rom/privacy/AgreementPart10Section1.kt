/*
 * Looks up user_agreement_detail_76_title10 via outer.str, appends it to mContent followed by only
 * a trailing newline, and returns it unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class AgreementPart10Section1(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val text = outer.str(R.string.user_agreement_detail_76_title10)
        outer.mContent.append(text).append("\n")
        return text
    }
}
