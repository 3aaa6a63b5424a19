/*
 * Appends an unindented heading-style string and a trailing newline to handler.mContent, then
 * returns the same string without any span styling.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart3Item5 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = handler.str(R.string.privacy_info_detail_33_title3_2)
        handler.mContent.append(text).append("\n")
        return text
    }
}
