/*
 * Curried builder: handler first, then a title TextView, and it yields one section title.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part10 section8
 */
internal val PrivacyContentPart10Section8 = { handler: PrivacyPolicyHandler ->
    { sectionTitle: TextView ->
        handler.str(R.string.privacy_info_detail_71_title9_2)
            .apply {
                // Only a trailing newline is added, so the title is not indented or blank-line
                // separated.
                handler.mContent.append(this).append("\n")
            }
    }
}
