// Stand-in for the server app (package com.oplus.rom.server), another program: its notification-data service, which
// hands the AI summary the notifications its listener collected, jumps into their apps and sends smart replies.
package com.oplus.rom.server.aiplanner

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.ParcelFileDescriptor
import com.oplus.aiplanner.IAIPlannerNotificationCallback
import com.oplus.aiplanner.IAIPlannerNotificationServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Bound by the app with [ACTION] in [PACKAGE]. Notifications come in through [Engine.post] (the listener's side):
 * each stays active (a reply can be sent to it) and is cached for the next summary until clearCacheData.
 */
class AIPlannerNotificationDataService : Service() {

    override fun onBind(intent: Intent?): IBinder = Engine(this)

    class Engine(private val context: Context) : IAIPlannerNotificationServer.Stub() {
        /** A posted notification: id, pkg, title, content, time. */
        @JvmField
        val active = mutableListOf<JSONObject>()
        @JvmField
        val cache = mutableListOf<JSONObject>()
        /** Each call the app made, as "method arg1 arg2 ...". */
        @JvmField
        val calls = mutableListOf<String>()

        fun post(id: String, pkg: String, title: String, content: String) {
            val notice = JSONObject().put("id", id).put("pkg", pkg).put("title", title).put("content", content)
                .put("time", System.currentTimeMillis().toString())
            active.add(notice)
            cache.add(notice)
        }

        /** The cached notifications as a JSON array in a file, or status -1 when there are none. */
        override fun getNotificationDatas(callback: IAIPlannerNotificationCallback) {
            calls.add("getNotificationDatas")
            if (cache.isEmpty()) {
                callback.notifyNotificationStatus(-1)
                return
            }
            val file = File(context.cacheDir, "ai_planner_notifications")
            file.writeText(JSONArray(cache).toString())
            callback.notifyNotificationData(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        }

        /** All: the cache is emptied (the summary used it); otherwise it is kept for the next run. */
        override fun clearCacheData(isClearAll: Boolean) {
            calls.add("clearCacheData $isClearAll")
            if (isClearAll) cache.clear()
        }

        override fun jumpToApp(packageName: String, jumpUrl: String) {
            calls.add("jumpToApp $packageName $jumpUrl")
        }

        override fun jumpToAppFromMemory(date: String, notificationId: String, packageName: String, jumpUrl: String) {
            calls.add("jumpToAppFromMemory $date $notificationId $packageName $jumpUrl")
        }

        /** 0 when the notification is still active in that app, -1 otherwise. */
        override fun sendReply(date: String, notificationId: String, packageName: String, data: String): Int {
            calls.add("sendReply $date $notificationId $packageName $data")
            return if (active.any { it.optString("id") == notificationId && it.optString("pkg") == packageName }) 0 else -1
        }
    }

    companion object {
        const val ACTION = "android.content.action.AI_PLANNER_NOTIFICATION_DATA_SERVICE"
        const val PACKAGE = "com.oplus.rom.server"

        @JvmField
        val COMPONENT = ComponentName(PACKAGE, AIPlannerNotificationDataService::class.java.name)
    }
}
