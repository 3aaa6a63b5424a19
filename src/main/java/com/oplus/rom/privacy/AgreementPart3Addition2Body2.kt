/*
 * Builds one body paragraph by inserting the user_agreement_detail_37_title3_3 string into
 * user_agreement_detail_83. It records the plain text in owner.mContent and returns the span from
 * spanBuilder after setBold2 is applied to that inserted string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

internal class AgreementPart3Addition2Body2(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(body: TextView): CharSequence {
        val text =
            body.context.getString(R.string.user_agreement_detail_83, body.context.getString(R.string.user_agreement_detail_37_title3_3))
        // Only a trailing newline is added here, while the other body entries also add a leading
        // one.
        owner.mContent.append(text).append("\n")
        val stringBuilder = spanBuilder(text, body)
        return UserAgreementViewEx.run { stringBuilder.setBold2(body, body.context.getString(R.string.user_agreement_detail_37_title3_3), 0) }
    }
}
