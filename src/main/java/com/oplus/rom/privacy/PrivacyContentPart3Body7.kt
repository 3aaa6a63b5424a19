/*
 * Builds one privacy paragraph: privacy_info_detail_78 formatted with privacy_info_detail_37 is
 * appended as plain text to handler.mContent, then returned through spanBuilder with setBold2
 * applied to that inserted string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart3Body7(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        return view.context.getString(
            R.string.privacy_info_detail_78,
            view.context.getString(R.string.privacy_info_detail_37)
        ).also { handler.mContent.append(it).append("\n") }
            .spanBuilder(view)
            .let {
                // setBold2 is resolved inside the UserAgreementViewEx scope and receives the same
                // argument string used in the format above.
                with(UserAgreementViewEx) {
                    it.setBold2(
                    view,
                    view.context.getString(R.string.privacy_info_detail_37),
                    0
                ) }
            }
    }
}
