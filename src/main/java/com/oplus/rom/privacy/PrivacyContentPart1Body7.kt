/*
 * Curried builder: handler, then TextView, yields one paragraph indented by four spaces.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * part1 body section7
 */
internal val PrivacyContentPart1Body7 = { handler: PrivacyPolicyHandler ->
    { body: TextView ->
        ("    " + handler.str(R.string.privacy_info_detail_14)).apply {
            // Logged to mContent with a newline on both sides before apply returns it.
            handler.mContent.append("\n").append(this).append("\n")
        }
    }
}
