/*
 * Appends the plain string with a trailing newline to handler.mContent and returns a span made by
 * spanBuilder and UserAgreementViewEx's setBold2 on the TextView.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart1Addition1Item4 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text =
            handler.str(R.string.privacy_info_detail_19_add)
        handler.mContent.append(text)
            .append("\n")
        // The string passed to setBold2 as the bold target is read from the TextView's context,
        // not taken from the text value above.
        return with(UserAgreementViewEx) {
            text.spanBuilder(textView).setBold2(textView, textView.context.getString(
                R.string.privacy_info_detail_19_add))
        }
    }
}
