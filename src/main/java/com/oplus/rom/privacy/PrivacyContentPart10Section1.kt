/*
 * Curried builder: handler first, then a title TextView, and it returns one section title string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part10 section1
 */
internal val PrivacyContentPart10Section1 = { handler: PrivacyPolicyHandler ->
    { sectionTitle: TextView ->
        handler.str(R.string.privacy_info_detail_64_title1)
            .apply {
                // Only a trailing newline is added here, unlike the framed body paragraphs.
                handler.mContent.append(this).append("\n")
            }
    }
}
