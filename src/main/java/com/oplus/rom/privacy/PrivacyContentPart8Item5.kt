/*
 * Fills privacy_info_detail_83 with a fixed web address and returns the text with that address
 * turned into a web link, built through the UserAgreementViewEx span helpers.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

internal class PrivacyContentPart8Item5(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val PRIVACY_FEED_BACK = "https://www.vendor.example/global/privacy-feedback/ "
        val content = body.context.getString(
            R.string.privacy_info_detail_83,
            PRIVACY_FEED_BACK
        )
        // Only the unstyled text goes into the handler's mContent buffer, while the returned value
        // carries the link span.
        handler.mContent.append(content).append("\n")
        return with(UserAgreementViewEx) {
            content.spanBuilder(body)
                .setWebLink2(body, true, PRIVACY_FEED_BACK)
        }
    }
}
