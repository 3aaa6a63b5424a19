/*
 * Turns a plain string into a SpannableStringBuilder in which chosen substrings become clickable
 * COUIStatementClickableSpan links, each reporting clicks to its own listener.
 */
package com.oplus.rom.settings.privacy.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import com.coui.appcompat.statement.COUIStatementClickableSpan

object StatementHelper {
    /**
     * On click, the listener receives the matched substring itself, which is the map key.
     */
    interface OnSpanClickListener{
        fun onSpanClick(url: String)
    }

    /**
     * 将指定字符串设置成带span的文本
     *
     * @param context
     * @param fullText 完整字符串
     * @param map<完整字符串的某一段, 设置的实现>
     */
    @JvmStatic
    fun createSpannableString(
        context: Context,
        fullText: String,
        map: Map<String, OnSpanClickListener>
    ): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(fullText)
        for (entry in map.entries) {
            val updateString = entry.key
            val onLinkClickListener = entry.value
            // Only the first occurrence of each key is linked, and keys not found are skipped. The
            // spans use exclusive bounds, so text inserted at either edge is not linked.
            val startIndex = fullText.indexOf(updateString)
            if (startIndex != -1) {
                val endIndex = startIndex + updateString.length

                spannableString.setSpan(object :
                    COUIStatementClickableSpan(context) {
                    override fun onClick(widget: View) {
                        super.onClick(widget)
                        onLinkClickListener.onSpanClick(updateString)
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }
}
