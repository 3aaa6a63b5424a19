/*
 * Adds an indented line without a blank line before it: the four-space-prefixed string plus a
 * newline is appended to handler.mContent, then returned unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart1Addition1Item7 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = "    ${handler.str(R.string.privacy_info_detail_22_title1_2)}"
        handler.mContent.append(text).append("\n")
        return text
    }
}
