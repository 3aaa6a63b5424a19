/*
 * Builds one privacy paragraph from privacy_info_detail_80 formatted with privacy_info_detail_46,
 * storing the plain text in handler.mContent and returning the spanBuilder result with setBold2 on
 * the argument.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart5Body2(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // The argument string is fetched twice, once for formatting and once for setBold2, from
        // the same resource.
        return view.context.getString(
            R.string.privacy_info_detail_80,
            view.context.getString(R.string.privacy_info_detail_46)
        ).also { handler.mContent.append(it).append("\n") }
            .spanBuilder(view)
            .let { with(UserAgreementViewEx) { it.setBold2(view, view.context.getString(R.string.privacy_info_detail_46), 0) } }
    }
}
