/*
 * Builds one body paragraph by formatting user_agreement_detail_82 with two owner.str strings. It
 * records the plain text and a newline in owner.mContent and returns the span after two chained
 * setBold2 calls.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

internal class AgreementPart3Body9(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(body: TextView): CharSequence {
        val text =
            body.context.getString(
                R.string.user_agreement_detail_82,
                owner.str(R.string.user_agreement_detail_28),
                owner.str(R.string.user_agreement_detail_30)
            )
        owner.mContent.append(text).append("\n")
        val spanBuilder = spanBuilder(text, body)
        return UserAgreementViewEx.run {
            // Each inserted string gets its own setBold2 call, and both calls leave out the third
            // argument that the other spanned entries pass as 0.
            spanBuilder.setBold2(body, owner.str(R.string.user_agreement_detail_28))
                .setBold2(body, owner.str(R.string.user_agreement_detail_30))
        }
    }
}
