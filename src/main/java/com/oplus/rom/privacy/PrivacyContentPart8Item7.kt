/*
 * Returns privacy_info_detail_60 indented by four spaces and appends the same text to the
 * handler's mContent, with one newline before it and one after.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivacyContentPart8Item7(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "    " + handler.str(R.string.privacy_info_detail_60)
        handler.mContent.append("\n").append(content).append("\n")
        return content
    }
}
