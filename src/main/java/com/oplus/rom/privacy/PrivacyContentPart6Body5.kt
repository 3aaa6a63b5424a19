/*
 * Returns privacy_info_detail_52 as a plain paragraph indented by four spaces, logging it to
 * handler.mContent wrapped in newlines.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart6Body5(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // No span or bold is applied to this paragraph, so plain text is returned.
        return ("    " + handler.str(R.string.privacy_info_detail_52)).also {
            handler.mContent.append("\n").append(it).append("\n")
        }
    }
}
