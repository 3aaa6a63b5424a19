/*
 * Returns privacy_info_detail_43 as a plain paragraph indented by four spaces, also logging it to
 * handler.mContent wrapped in newlines.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart4Body4(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // Unlike the formatted bodies, no span is built, so the result carries no bold text.
        return ("    " + handler.str(R.string.privacy_info_detail_43)).also {
            handler.mContent.append("\n").append(it).append("\n")
        }
    }
}
