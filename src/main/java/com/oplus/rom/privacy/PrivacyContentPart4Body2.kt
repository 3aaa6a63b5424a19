/*
 * Builds one privacy paragraph from privacy_info_detail_79 formatted with privacy_info_detail_40,
 * appending the plain text and a newline to handler.mContent before returning the spanBuilder
 * result with setBold2 on the argument.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart4Body2(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // mContent receives the unstyled string, because also runs before spanBuilder.
        return view.context.getString(
            R.string.privacy_info_detail_79,
            view.context.getString(R.string.privacy_info_detail_40)
        ).also { handler.mContent.append(it).append("\n") }
            .spanBuilder(view)
            .let { with(UserAgreementViewEx) { it.setBold2(view, view.context.getString(R.string.privacy_info_detail_40), 0) } }
    }
}
