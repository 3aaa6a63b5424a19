/*
 * Formats the privacy_updated_time string with the date passed in at construction, returns it
 * unstyled, and appends it with a newline to the handler's mContent buffer.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivateTimeAndVersionItem1(
    private val date: String,
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val text = body.context.getString(
            R.string.privacy_updated_time,
            date
        )
        handler.mContent.append(text).append("\n")
        return text
    }
}
