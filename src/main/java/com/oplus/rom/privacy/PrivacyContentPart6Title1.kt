/*
 * Returns the section title privacy_info_detail_48_title6 from handler.str and appends it plus a
 * newline to handler.mContent.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart6Title1(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // Titles carry no indent and no leading newline in mContent.
        return handler.str(R.string.privacy_info_detail_48_title6)
            .also { handler.mContent.append(it).append("\n") }
    }
}
