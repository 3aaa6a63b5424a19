/*
 * Returns privacy_info_detail_56 as a four-space-indented paragraph and appends it to
 * handler.mContent surrounded by newlines.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart8Body2(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // The leading newline gives a blank line when the prior entry ended with one.
        return ("    " + handler.str(R.string.privacy_info_detail_56)).also {
            handler.mContent.append("\n").append(it).append("\n")
        }
    }
}
