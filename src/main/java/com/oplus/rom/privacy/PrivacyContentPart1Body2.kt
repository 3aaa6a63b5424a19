/*
 * Fills one string resource with another, records the result in mContent, and then passes it
 * through spanBuilder and setBold2 on the body TextView.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

/**
 * part1 body section2
 */
internal val PrivacyContentPart1Body2 = { handler: PrivacyPolicyHandler ->
    { body: TextView ->
        with(UserAgreementViewEx) {
            // The inner string is fetched twice, so setBold2 gets the same text that was formatted
            // in.
            body.context.getString(R.string.privacy_info_detail_74, body.context.getString(R.string.privacy_info_detail_8))
                .apply {
                    // mContent receives the plain formatted text before any span work.
                    handler.mContent.append(this).append("\n")
                }.spanBuilder(body).setBold2(body, body.context.getString(R.string.privacy_info_detail_8), 0)
        }
    }
}
