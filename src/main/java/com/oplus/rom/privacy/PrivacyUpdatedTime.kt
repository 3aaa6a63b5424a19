/*
 * Formats the updated-time resource with date through the TextView's context, appends it and a
 * newline to ex.mContent, then returns it.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivacyUpdatedTime(
    private val date: String,
    private val ex: UserAgreementViewEx
) : (TextView) -> CharSequence {
    override fun invoke(tv: TextView): CharSequence {
        val text = tv.context.getString(R.string.privacy_updated_time, date)
        ex.mContent.append(text).append("\n")
        return text
    }
}
