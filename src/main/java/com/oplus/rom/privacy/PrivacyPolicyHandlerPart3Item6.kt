package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart3Item6 constructor(private val context: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        // privacy_info_detail_35 is substituted into the privacy_info_detail_77 format; both are
        // read through the TextView's context rather than context.str.
        val enterprise_more_information_url =
            textView.context.getString(R.string.privacy_info_detail_77, textView.context.getString(R.string.privacy_info_detail_35))
        context.mContent.append(enterprise_more_information_url)
            .append("\n")
        return with(UserAgreementViewEx) {
            // Only the substituted privacy_info_detail_35 part is passed for bolding, not the
            // whole formatted line.
            enterprise_more_information_url.spanBuilder(textView).setBold2(textView, textView.context.getString(
                R.string.privacy_info_detail_35), 0)
        }
    }
}
