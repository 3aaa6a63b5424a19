/*
 * Appends the unindented string and a newline to handler.mContent, then returns a span built on
 * the TextView by spanBuilder and UserAgreementViewEx's setBold2.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.coui.appcompat.privacypolicy.spanBuilder
import com.oplus.rom.R
import kotlin.jvm.internal.Lambda

internal class PrivacyPolicyHandlerPart1Addition1Item3 constructor(private val handler: PrivacyPolicyHandler) :
    Lambda<CharSequence>(1), (TextView) -> CharSequence {

    override operator fun invoke(textView: TextView): CharSequence {
        val text =
            handler.str(R.string.privacy_info_detail_18)
        handler.mContent.append(text)
            .append("\n")
        // The bold target is fetched again from the TextView's context rather than reused from
        // text, so both lookups must yield the same string.
        return with(UserAgreementViewEx) {
            text.spanBuilder(textView).setBold2(textView, textView.context.getString(
                R.string.privacy_info_detail_18))
        }
    }
}
