/*
 * Formats user_agreement_detail_81 with detail_4 and detail_6 filled in, appends the plain text
 * and a newline to outer's mContent, and returns a spanned version instead.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

internal class AgreementPart1Body3(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val source = textView.context.getString(
            R.string.user_agreement_detail_81,
            outer.str(R.string.user_agreement_detail_4),
            outer.str(R.string.user_agreement_detail_6),
        )
        outer.mContent.append(source).append("\n")
        // setBold2 is an extension declared in the companion object
        return with(UserAgreementViewEx) {
            // The two setBold2 calls chain on one builder, each given one of the inserted phrases,
            // so both are handled in the single returned CharSequence.
            spanBuilder(source, textView)
                .setBold2(textView, outer.str(R.string.user_agreement_detail_4))
                .setBold2(textView, outer.str(R.string.user_agreement_detail_6))
        }
    }
}
