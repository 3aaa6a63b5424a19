/*
 * Adds an indented paragraph: four spaces are prefixed, the text is appended to handler.mContent
 * between two newlines, and the unstyled text is returned.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart3Item4 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = "    ${handler.str(R.string.privacy_info_detail_32)}"
        handler.mContent.append("\n")
            .append(text).append("\n")
        return text
    }
}
