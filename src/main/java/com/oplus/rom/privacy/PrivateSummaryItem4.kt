/*
 * Prefixes privacy_info_detail_4 with four spaces, returns it and writes it to mContent with a
 * newline on each side.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivateSummaryItem4(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "    " + handler.str(R.string.privacy_info_detail_4)
        handler.mContent.append("\n").append(content).append("\n")
        return content
    }
}
