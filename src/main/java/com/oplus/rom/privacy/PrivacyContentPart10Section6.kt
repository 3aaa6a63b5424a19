/*
 * Given the handler and then a title TextView, it returns one section title string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part10 section6
 */
internal val PrivacyContentPart10Section6 = { handler: PrivacyPolicyHandler ->
    { sectionTitle: TextView ->
        handler.str(R.string.privacy_info_detail_69_title4)
            .apply {
                // The title goes into mContent followed by one newline, and apply returns it.
                handler.mContent.append(this).append("\n")
            }
    }
}
