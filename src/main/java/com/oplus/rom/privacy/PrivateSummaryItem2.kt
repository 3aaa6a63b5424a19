/*
 * Returns privacy_info_detail_2 with a four-space indent and appends it to mContent followed by a
 * single newline, with none before it.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivateSummaryItem2(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "    " + handler.str(R.string.privacy_info_detail_2)
        handler.mContent.append(content).append("\n")
        return content
    }
}
