/*
 * Foreground service with an ongoing notification, started and stopped through the companion's
 * startService and stopService. The shared isStarting flag ties them together: startService sets
 * it after requesting the start, and onStartCommand clears it once startForeground has run. Until
 * then stopService postpones itself and retries. No binding is offered.
 */
package com.oplus.rom.circlemenuview

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.ui

class DialogService : Service() {
    companion object {
        private const val ACTION_START = "com.oplus.rom.circlemenuview.DialogService"
        private const val NOTIFY_TITLE = "DialogService"
        private const val DIALOG_SERVICE_ID = 1

        private const val TAG = "DialogService"

        /**
         * True between a start request and the end of onStartCommand; stopService and onDestroy
         * both read it.
         */
        var isStarting = false

        fun startService() {
            try {
                val intent = Intent(App.sContext, DialogService::class.java)
                intent.action = ACTION_START
                App.sContext?.startForegroundService(intent)
                isStarting = true

                DebugLog.w(TAG, "startService")
            } catch (e: Throwable) {
                DebugLog.e(TAG, "startService ${e.message}")
            }
        }

        fun stopService() {
            // A service started with startForegroundService must call startForeground in time, so
            // stopping before that is postponed. The retry defers again until onStartCommand has
            // cleared the flag.
            if (isStarting) {
                DebugLog.w(TAG, "start foreground not complete do nothing")
                ui(200) {
                    stopService()
                }
                return
            }
            try {
                val intent = Intent(App.sContext, DialogService::class.java)
                App.sContext.stopService(intent)
                // Cleared here as well, so a later stopService call is not deferred.
                isStarting = false

                DebugLog.w(TAG, "stopService")
            } catch (e: Throwable) {
                DebugLog.e(TAG, "stopService ${e.message}")
            }
        }

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        DebugLog.d(TAG, "onDestroy")
        if (!isStarting) {
            super.onDestroy()
        }
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    @SuppressLint("ForegroundServiceType")
    private fun startForeground() {
        // The channel id and name are both NOTIFY_TITLE; creating a channel whose id already
        // exists does not add a duplicate, so repeated starts reuse it.
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(
            NotificationChannel(
                NOTIFY_TITLE,
                NOTIFY_TITLE,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        val notification = Notification.Builder(this, NOTIFY_TITLE)
            .setWhen(System.currentTimeMillis())
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(getString(R.string.ai_loop_run, getString(R.string.space_roulette_title)))
            .setOngoing(true).build()
        // From API 34 on, the data-sync service type is passed explicitly; older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            startForeground(DIALOG_SERVICE_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else startForeground(DIALOG_SERVICE_ID, notification)
    }

    @SuppressLint("ForegroundServiceType")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        DebugLog.d(TAG, "onStartCommand")
        super.onStartCommand(intent, flags, startId)
        // The flag stays set while startForeground runs, so a stopService arriving meanwhile is
        // deferred; clearing it afterwards lets the deferred retry proceed.
        isStarting = true
        startForeground()
        isStarting = false
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }
}
