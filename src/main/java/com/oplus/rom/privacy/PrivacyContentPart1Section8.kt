/*
 * Curried builder that returns one section title and records it in the handler.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part1 section8
 */
internal val PrivacyContentPart1Section8 = { handler: PrivacyPolicyHandler ->
    { sectionTitle: TextView ->
        handler.str(R.string.privacy_info_detail_15_title1_1)
            .apply {
                // The title is appended to mContent with a single trailing newline.
                handler.mContent.append(this).append("\n")
            }
    }
}
