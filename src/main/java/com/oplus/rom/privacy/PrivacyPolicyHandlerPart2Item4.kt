/*
 * Appends a newline, the four-space-indented string and a newline to handler.mContent; mContent
 * grows in whatever order these lambdas are invoked, then the text is returned.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart2Item4 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = "    ${handler.str(R.string.privacy_info_detail_27)}"
        handler.mContent.append("\n")
            .append(text).append("\n")
        return text
    }
}
