/*
 * Returns privacy_info_detail_63_title9_1 with a four-space indent and appends that indented text
 * to mContent, placing one newline before it and one after it.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivacyContentPart9Item4(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "    " + handler.str(R.string.privacy_info_detail_63_title9_1)
        handler.mContent.append("\n").append(content).append("\n")
        return content
    }
}
