/*
 * Returns privacy_info_detail_5 with a four-space indent and appends it to mContent wrapped in a
 * leading and a trailing newline.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivateSummaryItem5(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "    " + handler.str(R.string.privacy_info_detail_5)
        handler.mContent.append("\n").append(content).append("\n")
        return content
    }
}
