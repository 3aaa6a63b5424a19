/*
 * Given the handler and then a title TextView, it returns one addition section title.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part1 addition section1
 */
internal val PrivacyContentPart1Addition1Section1 = { handler: PrivacyPolicyHandler ->
    { sectionTitle: TextView ->
        handler.str(R.string.privacy_info_detail_16)
            .apply {
                // The title is logged to mContent followed by a newline, and apply returns it.
                handler.mContent.append(this).append("\n")
            }
    }
}
