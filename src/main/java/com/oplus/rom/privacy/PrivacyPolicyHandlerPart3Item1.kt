/*
 * Appends an unindented heading-style string and one newline to handler.mContent, with no blank
 * line before it, and returns the plain string.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart3Item1 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = handler.str(R.string.privacy_info_detail_29_title3)
        handler.mContent.append(text).append("\n")
        return text
    }
}
