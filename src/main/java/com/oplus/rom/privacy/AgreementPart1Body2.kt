/*
 * Formats user_agreement_detail_80 with user_agreement_detail_3 as its argument, appends the plain
 * result plus a newline to outer's mContent, then returns a spanBuilder result passed through
 * setBold2.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

internal class AgreementPart1Body2(private val outer: UserAgreementViewEx) :
    Function1<TextView, CharSequence> {
    override fun invoke(textView: TextView): CharSequence {
        val source = textView.context.getString(
            R.string.user_agreement_detail_80,
            textView.context.getString(R.string.user_agreement_detail_3),
        )
        outer.mContent.append(source).append("\n")
        // setBold2 is an extension declared in the companion object
        return with(UserAgreementViewEx) {
            // detail_3 is looked up again here so setBold2 gets exactly the phrase inserted into
            // source, with 0 as its last argument.
            spanBuilder(source, textView).setBold2(
                textView,
                textView.context.getString(R.string.user_agreement_detail_3),
                0,
            )
        }
    }
}
