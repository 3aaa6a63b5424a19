/*
 * Returns privacy_info_detail_57 with a four-space indent and records the same indented text in
 * the handler's mContent buffer between a leading and a trailing newline.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivacyContentPart8Item4(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "    " + handler.str(R.string.privacy_info_detail_57)
        handler.mContent.append("\n").append(content).append("\n")
        return content
    }
}
