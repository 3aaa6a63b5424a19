/*
 * Hosts a bound service whose binder comes from a BootupServiceEx; apart from logging bind, unbind
 * and destroy events, it keeps the default Service behaviour.
 */
package com.oplus.rom.aiplanner

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.oplus.rom.provider.BootupServiceEx
import com.oplus.rom.utils.DebugLog

/**
 * AIPlanner的进程service
 */
class AIPlannerProcessService : Service() {

    companion object {
        private const val TAG = "AIPlannerProcessService"
    }

    override fun onBind(intent: Intent?): IBinder? {
        DebugLog.i(TAG, "onBind...")
        // Each onBind call builds a new BootupServiceEx instead of reusing an earlier one.
        return BootupServiceEx().asBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.d(TAG, "onDestroy...")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        DebugLog.d(TAG, "onUnbind...")
        return super.onUnbind(intent)
    }
}
