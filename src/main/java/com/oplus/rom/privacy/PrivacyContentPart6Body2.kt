/*
 * Builds one privacy paragraph from privacy_info_detail_81 formatted with
 * privacy_info_detail_85_add, logging the plain text to handler.mContent and returning the
 * spanBuilder result with setBold2 on the argument.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart6Body2(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // The also step appends before styling, so mContent holds the unformatted wording.
        return view.context.getString(
            R.string.privacy_info_detail_81,
            view.context.getString(R.string.privacy_info_detail_85_add)
        ).also { handler.mContent.append(it).append("\n") }
            .spanBuilder(view)
            .let { with(UserAgreementViewEx) { it.setBold2(view, view.context.getString(R.string.privacy_info_detail_85_add), 0) } }
    }
}
