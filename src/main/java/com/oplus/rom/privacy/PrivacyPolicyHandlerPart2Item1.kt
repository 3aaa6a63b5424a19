/*
 * Appends a heading-style string with no indent and no leading newline to handler.mContent,
 * followed by a newline, and returns the same plain text.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart2Item1 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = handler.str(R.string.privacy_info_detail_25_title2)
        handler.mContent.append(text).append("\n")
        return text
    }
}
