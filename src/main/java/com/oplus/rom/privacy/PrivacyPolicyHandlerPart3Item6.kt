/*
 * Builds a line by inserting one string into a format string, appends it with a newline to
 * handler.mContent, and returns a span built by spanBuilder and UserAgreementViewEx's setBold2.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart3Item6 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        // privacy_info_detail_35 is substituted into the privacy_info_detail_77 format; both are
        // read through the TextView's context rather than handler.str.
        val text =
            textView.context.getString(R.string.privacy_info_detail_77, textView.context.getString(R.string.privacy_info_detail_35))
        handler.mContent.append(text)
            .append("\n")
        // The bold target is the inserted string, not the whole line, and this setBold2 call takes
        // an extra 0 argument that the other calls lack.
        return with(UserAgreementViewEx) {
            text.spanBuilder(textView).setBold2(textView, textView.context.getString(
                R.string.privacy_info_detail_35), 0)
        }
    }
}
