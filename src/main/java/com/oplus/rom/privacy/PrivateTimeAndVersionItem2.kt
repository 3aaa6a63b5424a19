/*
 * Inserts updateDate into the privacy_in_use_time string, returns the result without any spans,
 * and appends it to the handler's mContent followed by one newline.
 */
package com.oplus.rom.privacy

import android.widget.TextView
import com.oplus.rom.R

internal class PrivateTimeAndVersionItem2(
    private val updateDate: String,
    private val handler: PrivacyPolicyHandler,
) : (TextView) -> CharSequence {
    override fun invoke(body: TextView): CharSequence {
        val content = body.context.getString(
            R.string.privacy_in_use_time,
            updateDate
        )
        handler.mContent.append(content).append("\n")
        return content
    }
}
