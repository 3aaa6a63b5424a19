/*
 * Appends the string unindented, followed by a single newline, to handler.mContent and returns it
 * as plain text, with no leading newline added.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart3Item3 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text = handler.str(R.string.privacy_info_detail_31_title3_1)
        handler.mContent.append(text).append("\n")
        return text
    }
}
