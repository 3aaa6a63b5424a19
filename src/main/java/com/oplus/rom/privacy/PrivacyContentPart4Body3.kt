/*
 * Returns privacy_info_detail_42 indented by four spaces as plain text and records it in
 * handler.mContent between two newlines.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart4Body3(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        return ("    " + handler.str(R.string.privacy_info_detail_42)).also {
            // The leading newline gives a blank line when the previous entry ended with one.
            handler.mContent.append("\n").append(it).append("\n")
        }
    }
}
