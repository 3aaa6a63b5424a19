/*
 * Returns the section title privacy_info_detail_55_title8 from handler.str and appends it with a
 * newline to handler.mContent.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart8Title1(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // Unlike body paragraphs, no indent or leading newline is added.
        return handler.str(R.string.privacy_info_detail_55_title8)
            .also { handler.mContent.append(it).append("\n") }
    }
}
