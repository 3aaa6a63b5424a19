/*
 * Prefixes four spaces to the string, appends a newline, the text and another newline to
 * handler.mContent, and returns the indented text with no styling applied.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart1Addition1Item6 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = "    ${handler.str(R.string.privacy_info_detail_21)}"
        handler.mContent.append("\n")
            .append(text).append("\n")
        return text
    }
}
