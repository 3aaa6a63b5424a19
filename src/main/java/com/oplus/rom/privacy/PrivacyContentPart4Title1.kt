/*
 * Returns the section title privacy_info_detail_38_title4 from handler.str and appends it plus a
 * newline to handler.mContent.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart4Title1(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // Titles get no indent or leading newline, unlike body paragraphs.
        return handler.str(R.string.privacy_info_detail_38_title4)
            .also { handler.mContent.append(it).append("\n") }
    }
}
