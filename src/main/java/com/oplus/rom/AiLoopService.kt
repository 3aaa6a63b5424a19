package com.oplus.rom

import android.app.Service
import android.content.ClipData
import android.content.Intent
import android.os.IBinder
import com.oplus.rom.circlemenuview.FloatingManager
import com.oplus.rom.circlemenuview.FloatingUtils
import com.oplus.rom.provider.OplusFileContentManagerServiceEx
import com.oplus.rom.utils.DebugLog

/**
 * The AI loop data service. Started with the dragged clip it opens the share ring, and stopping it
 * closes the ring; bound (action android.content.action.AILOOP_DATA_SERVICE) it hands out the file
 * content service that turns files and bitmaps into content://com.oplus.rom.dumpprovider URIs.
 */
class AiLoopService : Service() {

    private val mFileContentManager by lazy { OplusFileContentManagerServiceEx() }

    override fun onBind(intent: Intent?): IBinder {
        DebugLog.d(TAG, "onBind $intent")
        return mFileContentManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val clip = intent?.clipData
        DebugLog.d(TAG, "onStartCommand clip ${clip != null}")
        if (clip != null && FloatingManager.instance?.mIsShow == true) {
            FloatingUtils.setClipDate(clip)
            FloatingManager.instance?.showAILoopView()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        FloatingManager.instance?.dismissAllViewNew()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AiLoopService"

        fun startService(data: ClipData?) {
            val intent = Intent(App.sContext, AiLoopService::class.java)
            intent.clipData = data
            App.sContext.startService(intent)
        }

        fun stopService() {
            App.sContext.stopService(Intent(App.sContext, AiLoopService::class.java))
        }
    }
}
