/*
 * Turns a plain string into styled text in which chosen substrings become clickable statement
 * spans, and forwards each click to the listener at the same list position.
 */
package com.oplus.rom.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import com.coui.appcompat.statement.COUIStatementClickableSpan

object StatementHelper {

    @JvmStatic
    fun createSpannableString(
        context: Context,
        fullText: String,
        spanTextList: MutableList<String>?,
        spanListenerList: List<OnSpanClickListener>?
    ): SpannableStringBuilder {
        return SpannableStringBuilder(fullText).apply {
            // Texts and listeners are matched by index. indexOf marks only the first occurrence of
            // each text, and a text that is not found is skipped. Example: in "Read the Terms and
            // Privacy", "Terms" spans 9 to 14 and "Privacy" spans 19 to 26.
            spanTextList?.forEachIndexed { index, clickContent ->
                val startIndex = fullText.indexOf(clickContent)
                if (startIndex >= 0) {
                    val endIndex = startIndex + clickContent.length
                    setSpan(
                        object : COUIStatementClickableSpan(context) {
                            override fun onClick(widget: View) {
                                super.onClick(widget)
                                // With no listener at this index, a click runs only the base span
                                // behaviour.
                                spanListenerList?.getOrNull(index)?.onSpanClick()
                            }
                        },
                        startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    interface OnSpanClickListener {
        fun onSpanClick()
    }
}
