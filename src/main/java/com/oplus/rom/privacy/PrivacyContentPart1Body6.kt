/*
 * Formats one resource around another, logs the result to mContent, and hands it to setBold2 along
 * with the inner string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

/**
 * part1 body section6
 */
internal val PrivacyContentPart1Body6 = { handler: PrivacyPolicyHandler ->
    { body: TextView ->
        with(UserAgreementViewEx) {
            // The argument resource is fetched again for setBold2 so that both calls use the same
            // text.
            body.context.getString(R.string.privacy_info_detail_76, body.context.getString(R.string.privacy_info_detail_84))
                .apply {
                    // The plain text is logged with a trailing newline before it goes into the
                    // span chain.
                    handler.mContent.append(this).append("\n")
                }.spanBuilder(body).setBold2(body, body.context.getString(R.string.privacy_info_detail_84), 0)
        }
    }
}
