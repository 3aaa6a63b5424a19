package com.oplus.rom.utils

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.oplus.rom.App

/**
 * Screen size and window helpers on the app context's WindowManager.
 */
object WindowUtil {
    private const val TAG = "WindowUtil"

    @JvmStatic
    fun getWindowManager(): WindowManager =
        App.sContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Width and height of the whole screen in px, in the current orientation.
     */
    @JvmStatic
    fun getScreenSize(): Pair<Int, Int> {
        val bounds = getWindowManager().maximumWindowMetrics.bounds
        return Pair(bounds.width(), bounds.height())
    }

    @JvmStatic
    fun getScreenWidth(): Int = getScreenSize().first

    @JvmStatic
    fun getScreenHeight(): Int = getScreenSize().second

    /**
     * Removes a view added with [getWindowManager]; a view that is not attached is left alone.
     */
    @JvmStatic
    fun removeWindow(view: View) {
        if (!view.isAttachedToWindow) {
            DebugLog.d(TAG, "removeWindow: view not attached")
            return
        }
        getWindowManager().removeViewImmediate(view)
    }
}
