/*
 * Returns privacy_info_detail_51 indented by four spaces and records the same text in
 * handler.mContent between two newlines.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart6Body4(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // The returned value and the mContent entry are the same string, including the indent.
        return ("    " + handler.str(R.string.privacy_info_detail_51)).also {
            handler.mContent.append("\n").append(it).append("\n")
        }
    }
}
