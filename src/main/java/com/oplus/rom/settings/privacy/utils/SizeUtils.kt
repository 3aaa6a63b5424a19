package com.oplus.rom.settings.privacy.utils

import android.content.res.Resources

/**
 * Converts dp to pixels with the display's density.
 */
object SizeUtils {
    fun dp2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
