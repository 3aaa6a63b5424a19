/*
 * Returns privacy_info_detail_50 as a four-space-indented plain paragraph and appends it to
 * handler.mContent surrounded by newlines.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart6Body3(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        return ("    " + handler.str(R.string.privacy_info_detail_50)).also {
            // The leading newline separates this entry from the previous line in mContent.
            handler.mContent.append("\n").append(it).append("\n")
        }
    }
}
