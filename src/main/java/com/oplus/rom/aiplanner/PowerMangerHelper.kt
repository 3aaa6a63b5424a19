/*
 * Holds at most one partial wake lock for the app. acquireWakeLock returns early while the current
 * lock is held, so repeated calls do not stack. releaseWakeLock releases only a held lock and
 * always drops the reference, so the next acquire builds a new lock. Both methods are synchronized
 * on the object.
 */
package com.oplus.rom.aiplanner

import android.annotation.SuppressLint
import android.content.Context
import android.os.PowerManager
import com.oplus.rom.RomApplication
import com.oplus.rom.utils.DebugLog

/**
 * Keeps the CPU awake while an automatic summary runs. One partial wake lock at most; releasing it twice is harmless.
 */
object PowerMangerHelper {
    private const val TAG = "PowerMangerHelper"
    private const val WAKE_LOCK_TAG = "com.oplus.rom:AIPlannerSummary"

    private var wakeLock: PowerManager.WakeLock? = null

    @SuppressLint("WakelockTimeout")
    @Synchronized
    fun acquireWakeLock() {
        if (wakeLock?.isHeld == true) return
        val powerManager = RomApplication.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager
        // No timeout is given, so the lock stays held until releaseWakeLock runs; the lint warning
        // for that is suppressed above.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG).apply { acquire() }
        DebugLog.d(TAG, "[acquireWakeLock]")
    }

    @Synchronized
    fun releaseWakeLock() {
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
        DebugLog.d(TAG, "[releaseWakeLock]")
    }
}
