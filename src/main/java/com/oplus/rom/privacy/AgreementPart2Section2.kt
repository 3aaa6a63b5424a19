/*
 * Builds the text for one section title by inserting the marked title string into
 * user_agreement_detail_19_title2. It copies the plain result into owner.mContent and returns the
 * span produced by spanBuilder and setBold2.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

internal class AgreementPart2Section2(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(sectionTitle: TextView): CharSequence {
        val text =
            sectionTitle.context.getString(
                R.string.user_agreement_detail_19_title2,
                sectionTitle.context.getString(R.string.user_agreement_title_with_marks)
            )
        // The unspanned String goes into mContent, followed by a newline, before any styling is
        // applied.
        owner.mContent.append(text).append("\n")
        val builder = spanBuilder(text, sectionTitle)
        return UserAgreementViewEx.run {
            // This is the same resource that was inserted into text, so setBold2 receives that
            // inserted string together with 0.
            val title = sectionTitle.context.getString(R.string.user_agreement_title_with_marks)
            builder.setBold2(sectionTitle, title, 0)
        }
    }
}
