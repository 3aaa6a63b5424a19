/*
 * Returns privacy_info_detail_1 indented by four spaces and appends it to mContent with a trailing
 * newline but no leading newline before it.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivateSummaryItem1(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        // 顶部第一行内容
        val content = "    " + handler.str(R.string.privacy_info_detail_1)
        handler.mContent.append(content).append("\n")
        return content
    }
}
