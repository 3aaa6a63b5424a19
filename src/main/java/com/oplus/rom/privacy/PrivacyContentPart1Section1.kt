/*
 * Given the handler and then a title TextView, it returns one section title.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part1 section1
 */
internal val PrivacyContentPart1Section1 = { handler: PrivacyPolicyHandler ->
    { sectionTitle: TextView ->
        handler.str(R.string.privacy_info_detail_6_title1)
            .apply {
                // mContent gets the title and one newline, and apply returns the title unchanged.
                handler.mContent.append(this).append("\n")
            }
    }
}
