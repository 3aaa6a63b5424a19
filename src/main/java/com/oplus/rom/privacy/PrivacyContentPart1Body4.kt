/*
 * Formats one resource with another as its argument, logs the result to mContent, and passes it on
 * to setBold2 with the inner text.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

/**
 * part1 body section4
 */
internal val PrivacyContentPart1Body4 = { handler: PrivacyPolicyHandler ->
    { body: TextView ->
        with(UserAgreementViewEx) {
            // The argument string is read again below, so setBold2 is given exactly the inserted
            // text.
            body.context.getString(R.string.privacy_info_detail_75, body.context.getString(R.string.privacy_info_detail_10))
                .apply {
                    // mContent stores the unstyled string, and the span chain runs on the same
                    // value afterwards.
                    handler.mContent.append(this).append("\n")
                }.spanBuilder(body).setBold2(body, body.context.getString(R.string.privacy_info_detail_10), 0)
        }
    }
}
