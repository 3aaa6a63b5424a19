/*
 * Returns privacy_info_detail_62 with a four-space indent, and mContent receives the same indented
 * text with a newline on each side of it.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivacyContentPart9Item2(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "    " + handler.str(R.string.privacy_info_detail_62)
        handler.mContent.append("\n").append(content).append("\n")
        return content
    }
}
