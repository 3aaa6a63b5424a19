/*
 * Logs one string resource to mContent, then chains it into spanBuilder and setBold2 on the body
 * TextView.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R

/**
 * part1 body section3
 */
internal val PrivacyContentPart1Body3 = { handler: PrivacyPolicyHandler ->
    { body: TextView ->
        with(UserAgreementViewEx) {
            // The text comes from handler.str, but the setBold2 target is read through
            // body.context for the same resource id.
            handler.str(R.string.privacy_info_detail_9)
                .apply {
                    // Recorded with a trailing newline only, before the span chain runs.
                    handler.mContent.append(this).append("\n")
                }.spanBuilder(body).setBold2(body, body.context.getString(R.string.privacy_info_detail_9))
        }
    }
}
