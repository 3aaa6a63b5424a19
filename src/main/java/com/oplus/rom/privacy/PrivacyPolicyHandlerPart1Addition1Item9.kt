/*
 * Builds a four-space-indented paragraph, appends it with one newline before and one after to the
 * shared handler.mContent, and returns the plain indented string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart1Addition1Item9 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = "    ${handler.str(R.string.privacy_info_detail_24)}"
        handler.mContent.append("\n")
            .append(text).append("\n")
        return text
    }
}
