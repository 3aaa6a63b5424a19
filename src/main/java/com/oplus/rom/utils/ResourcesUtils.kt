/*
 * Resource lookups that tolerate failure or cache their results. Pixel sizes fall back to 0, and
 * the suggestion ring colors are resolved once and then reused.
 */
package com.oplus.rom.utils

import android.content.Context
import android.util.Log
import androidx.annotation.DimenRes
import com.oplus.rom.R

object ResourcesUtils {

    private const val TAG = "ResourcesUtils"

    private var suggestEventRingColorArray: IntArray? = null

    @JvmStatic
    fun Context.getDimensionPixelSize(@DimenRes resId: Int): Int {
        return runCatching {
            resources.getDimensionPixelSize(resId)
        }.onFailure {
            Log.i(TAG, "getDimensionPixelSize Exception: $it")
        }.getOrDefault(0)
    }

    @JvmStatic
    fun getSuggestEventRingColorArray(context: Context): IntArray {
        // The first caller's context resolves the colors, and later contexts are ignored. The
        // array has seven entries, with suggest_ring_color1 at both ends.
        return suggestEventRingColorArray ?: kotlin.run {
            val suggestRingColorArray = intArrayOf(
                context.getColor(R.color.suggest_ring_color1),
                context.getColor(R.color.suggest_ring_color2),
                context.getColor(R.color.suggest_ring_color3),
                context.getColor(R.color.suggest_ring_color4),
                context.getColor(R.color.suggest_ring_color5),
                context.getColor(R.color.suggest_ring_color6),
                context.getColor(R.color.suggest_ring_color1),
            )

            suggestEventRingColorArray = suggestRingColorArray
            suggestRingColorArray
        }
    }
}
