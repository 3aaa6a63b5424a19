/*
 * Bound service whose binder is the shared ResidentDataManager.mUiProcessHandler, returned on
 * every bind. On destruction it revokes the URI permissions held by UriPermissionUtil and logs;
 * unbinding is only logged.
 */
package com.oplus.rom

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.oplus.rom.models.ResidentDataManager
import com.oplus.rom.panelview.filecommon.util.UriPermissionUtil
import com.oplus.rom.utils.DebugLog

class UIService : Service() {

    companion object {
        private const val TAG = "UIService"
    }

    override fun onBind(intent: Intent?): IBinder? {
        return ResidentDataManager.mUiProcessHandler
    }


    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        UriPermissionUtil.revokeUriPermissions()
        DebugLog.d(TAG, "onDestroy...")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        DebugLog.d(TAG, "onUnbind...")
        return super.onUnbind(intent)
    }
}
