/*
 * Returns privacy_info_detail_59 without the four-space indent that the body items add, and
 * appends it to mContent with a newline on each side.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivacyContentPart8Item6(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = "${handler.str(R.string.privacy_info_detail_59)}"
        handler.mContent.append("\n").append(content).append("\n")
        return content
    }
}
