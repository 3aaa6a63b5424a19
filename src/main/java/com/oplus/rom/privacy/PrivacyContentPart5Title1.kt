/*
 * Returns the section title privacy_info_detail_44_title5 through handler.str and appends it with
 * a newline to handler.mContent.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

/**
 * description : 隐私协议
 */
internal class PrivacyContentPart5Title1(private val handler: PrivacyPolicyHandler) :
    Function1<TextView, CharSequence> {
    override fun invoke(view: TextView): CharSequence {
        // The title is returned unstyled; no spanBuilder call is made.
        return handler.str(R.string.privacy_info_detail_44_title5)
            .also { handler.mContent.append(it).append("\n") }
    }
}
