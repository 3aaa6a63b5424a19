/*
 * Returns the privacy_info_detail_63_title9_1 string unindented for the title view and appends it
 * to mContent followed by one newline.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivacyContentPart9Item3(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(title: TextView): CharSequence {
        val content = handler.str(R.string.privacy_info_detail_63_title9_1)
        handler.mContent.append(content).append("\n")
        return content
    }
}
