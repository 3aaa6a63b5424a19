package com.oplus.rom.privacy

import android.widget.TextView

import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

class AgreementPart5Item6(private val owner: UserAgreementViewEx) : Function1<TextView, CharSequence> {
    override fun invoke(tv: TextView): CharSequence {
        val span6 = tv.context.getString(
            R.string.user_agreement_detail_57,
            tv.context.getString(R.string.user_agreement_title_with_marks)
        )
        // mContent gets the plain formatted text; only the returned value carries spans.
        owner.mContent.append(span6).append("\n")
        val span6ForDisplay = spanBuilder(span6, tv)
        // This uses the same resource as the format argument, so it matches the inserted title.
        val spanTxt = tv.context.getString(R.string.user_agreement_title_with_marks)
        return with(UserAgreementViewEx) {
            span6ForDisplay.setBold2(tv, spanTxt, 0)
        }
    }
}
