/*
 * Formats resource 85 with resource 86 as its argument, appends the plain result to ex.mContent,
 * and returns a span-built version.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

internal class AgreementPart8Item3(private val ex: UserAgreementViewEx) : (TextView) -> CharSequence {
    override fun invoke(tv: TextView): CharSequence {
        val text = tv.context.getString(R.string.user_agreement_detail_85, tv.context.getString(R.string.user_agreement_detail_86))
        ex.mContent.append(text).append("\n")
        // ex.mContent keeps the unstyled text; only the returned value carries the spans that
        // setBold2 applies to the embedded phrase.
        return with(UserAgreementViewEx) { spanBuilder(text, tv).setBold2(tv, tv.context.getString(R.string.user_agreement_detail_86), 0) }
    }
}
