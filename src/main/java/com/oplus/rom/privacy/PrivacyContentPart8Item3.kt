/*
 * Acts as a function from a TextView to its text: it fills privacy_info_detail_82 with the
 * privacy_info_detail_86 string, then bolds that inserted string and makes it a link whose tap
 * calls jumpToPrivacyPolicy.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

internal class PrivacyContentPart8Item3(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val PRIVACY_POLICY =
            body.context.getString(R.string.privacy_info_detail_86)
        val content = body.context.getString(
            R.string.privacy_info_detail_82,
            body.context.getString(R.string.privacy_info_detail_86)
        )
        // The plain text, without spans, is also appended to the handler's shared mContent buffer
        // with a trailing newline.
        handler.mContent.append(content).append("\n")
        return with(UserAgreementViewEx) {
            content.spanBuilder(body)
                .setBold2(body, PRIVACY_POLICY, 0)
                .setLink(PRIVACY_POLICY) { jumpToPrivacyPolicy(body) }
        }
    }

    private fun jumpToPrivacyPolicy(body: TextView) {
        // 点击跳转隐私政策
        UserAgreementFragment.jumpToBootWizardPrivacyPolicy(body.context)
    }
}
