/*
 * Returns the privacy_info_detail_61_title9 text unchanged, with no indent, and adds it to
 * mContent followed by a single newline only.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivacyContentPart9Item1(
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(title: TextView): CharSequence {
        val content = handler.str(R.string.privacy_info_detail_61_title9)
        handler.mContent.append(content).append("\n")
        return content
    }
}
