/*
 * Returns the section title privacy_info_detail_53_title7 through handler.str and records it with
 * a trailing newline in handler.mContent.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart7Title1(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // The title is returned as plain text with no styling.
        return handler.str(R.string.privacy_info_detail_53_title7)
            .also { handler.mContent.append(it).append("\n") }
    }
}
