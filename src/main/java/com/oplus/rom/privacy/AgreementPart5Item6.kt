/*
 * Formats the detail string with the marked title as its argument, stores the plain result plus a
 * newline in mContent, and returns a span-built copy passed through setBold2.
 */
package com.oplus.rom.privacy

import android.widget.TextView

import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

class AgreementPart5Item6(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val text = tv.context.getString(
            R.string.user_agreement_detail_57,
            tv.context.getString(R.string.user_agreement_title_with_marks)
        )
        owner.mContent.append(text).append("\n")
        val builder = spanBuilder(text, tv)
        // Resolved from the same resource as the format argument above, so this target equals the
        // substring inserted into the paragraph text.
        val boldTarget = tv.context.getString(R.string.user_agreement_title_with_marks)
        return with(UserAgreementViewEx) {
            builder.setBold2(tv, boldTarget, 0)
        }
    }
}
