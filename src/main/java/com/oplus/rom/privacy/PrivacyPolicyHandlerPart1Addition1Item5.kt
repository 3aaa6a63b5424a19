/*
 * Adds an indented paragraph with no leading newline: four spaces are prefixed, the text and a
 * newline go into handler.mContent, and that text is returned.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart1Addition1Item5 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = "    ${handler.str(R.string.privacy_info_detail_20)}"
        handler.mContent.append(text).append("\n")
        return text
    }
}
