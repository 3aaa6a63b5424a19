/*
 * Given the handler and then a TextView, it returns one paragraph as a String.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part1 body section5
 */
internal val PrivacyContentPart1Body5 = { handler: PrivacyPolicyHandler ->
    { body: TextView ->
        handler.str(R.string.privacy_info_detail_12)
            .toString()
            .apply {
                // Converted to a String first; then framed by newlines in mContent and returned
                // unindented.
                handler.mContent.append("\n").append(this).append("\n")
            }
    }
}
