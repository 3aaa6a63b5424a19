/*
 * Returns privacy_info_detail_3 indented by four spaces and adds it to mContent with one newline
 * before and one after.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivateSummaryItem3(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "    " + handler.str(R.string.privacy_info_detail_3)
        handler.mContent.append("\n").append(content).append("\n")
        return content
    }
}
