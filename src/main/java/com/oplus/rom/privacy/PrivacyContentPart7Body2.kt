/*
 * Returns privacy_info_detail_54 indented by four spaces and appends it to handler.mContent
 * between two newlines.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart7Body2(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // The view parameter is not read here; text comes only from handler.str.
        return ("    " + handler.str(R.string.privacy_info_detail_54)).also {
            handler.mContent.append("\n").append(it).append("\n")
        }
    }
}
