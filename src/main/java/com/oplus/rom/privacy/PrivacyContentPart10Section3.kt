/*
 * Given the handler and then a title TextView, it yields one section title.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part10 section3
 */
internal val PrivacyContentPart10Section3 = { handler: PrivacyPolicyHandler ->
    { sectionTitle: TextView ->
        handler.str(R.string.privacy_info_detail_66_title2)
            .apply {
                // The title plus a newline is appended to mContent, and apply returns the title
                // itself.
                handler.mContent.append(this).append("\n")
            }
    }
}
