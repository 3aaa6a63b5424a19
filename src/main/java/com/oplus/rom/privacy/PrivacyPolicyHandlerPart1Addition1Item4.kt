package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart1Addition1Item4 constructor(private val context: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val enterprise_more_information_url =
            context.str(R.string.privacy_info_detail_19_add)
        // mContent keeps the unstyled text; the styled span is built separately and returned,
        // never written back into mContent.
        context.mContent.append(enterprise_more_information_url)
            .append("\n")
        return with(UserAgreementViewEx) {
            // The bold target is the same privacy_info_detail_19_add resource as the line itself,
            // so the whole line is passed for bolding.
            enterprise_more_information_url.spanBuilder(textView).setBold2(textView, textView.context.getString(
                R.string.privacy_info_detail_19_add))
        }
    }
}
