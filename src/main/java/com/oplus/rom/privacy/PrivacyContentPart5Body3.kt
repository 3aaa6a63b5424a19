/*
 * Returns privacy_info_detail_47 indented by four spaces as unstyled text, appending it to
 * handler.mContent between two newlines.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart5Body3(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // The four spaces are part of the returned text, so they are stored in mContent too.
        return ("    " + handler.str(R.string.privacy_info_detail_47)).also {
            handler.mContent.append("\n").append(it).append("\n")
        }
    }
}
