/*
 * Debounces clicks by comparing the current time with the last accepted click, kept in one
 * volatile field that both overloads share.
 */
package com.oplus.rom.aiplanner

import com.oplus.rom.utils.DebugLog
import kotlin.jvm.JvmStatic
import kotlin.math.abs

object FastClickUtil {

    private const val TAG = "FastClickUtil"
    private const val PREVENT_DELAY_TIME = 400
    @Volatile
    private var lastClickTime: Long = 0

    @JvmStatic
    fun isFastClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        val timeD = curClickTime - lastClickTime
        // A click is accepted only when the gap exceeds the window, and only accepted clicks move
        // the timestamp. For example, last 1000 and now 1300 gives 300, which is within 400, so
        // this returns true.
        if (abs(timeD) > PREVENT_DELAY_TIME) {
            lastClickTime = curClickTime
            return false
        }
        DebugLog.d(TAG, "isFastClick, double click too fast.")
        return true
    }

    @JvmStatic
    fun isFastClick(delay: Long): Boolean {
        val curClickTime = System.currentTimeMillis()
        val timeD = curClickTime - lastClickTime
        if (abs(timeD) > delay) {
            lastClickTime = curClickTime
            return false
        }
        DebugLog.d(TAG, "isFastClick, double click too fast.")
        return true
    }
}
