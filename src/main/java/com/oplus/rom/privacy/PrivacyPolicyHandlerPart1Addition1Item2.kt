/*
 * Adds one indented paragraph: four spaces are prefixed to the string, which goes into
 * handler.mContent between a leading and a trailing newline and is returned unstyled.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart1Addition1Item2 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = "    ${handler.str(R.string.privacy_info_detail_17)}"
        handler.mContent.append("\n")
            .append(text).append("\n")
        return text
    }
}
