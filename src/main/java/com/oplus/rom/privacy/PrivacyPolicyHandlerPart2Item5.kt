/*
 * Builds an indented paragraph, appends it to handler.mContent with a leading and a trailing
 * newline, and returns the indented string unchanged for the TextView.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart2Item5 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = "    ${handler.str(R.string.privacy_info_detail_28)}"
        handler.mContent.append("\n")
            .append(text).append("\n")
        return text
    }
}
