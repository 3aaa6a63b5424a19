/*
 * Keeps one binding to a notification data service in another package and sends requests through
 * it: fetching notification data for upload, clearing its cache, opening an app and sending
 * replies. Each request calls the service at once when the connected flag is set and a proxy
 * exists. Otherwise it sets a pending flag and binds, and onServiceConnected runs the first
 * pending action in a fixed order. Fetched data arrives through the callback as a file descriptor,
 * is read into bytes and passed to the current BaseAIPlannerManager. The volatile flags are shared
 * by the binder callbacks, the delayed-unbind coroutine and the callers.
 */
package com.oplus.rom.aiplanner.manager

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.ParcelFileDescriptor
import com.oplus.aiplanner.IAIPlannerNotificationCallback
import com.oplus.aiplanner.IAIPlannerNotificationServer
import com.oplus.rom.RomApplication
import com.oplus.rom.aiplanner.CoroutineUtils
import com.oplus.rom.aiplanner.bean.AIPlannerJumpAppBean
import com.oplus.rom.aiplanner.design.IBindService
import com.oplus.rom.aiplanner.notifcation.Notifications
import com.oplus.rom.aiplanner.track.AIPlannerTrackHelper
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.delay

object BindServiceManager: IBindService {

    private const val TAG = "BindServiceManager"

    private const val BUFFER_SIZE = 4096

    private const val ROM_SERVER_ACTION = "android.content.action.AI_PLANNER_NOTIFICATION_DATA_SERVICE"
    private const val ROM_SERVER_PKG = "com.oplus.rom.server"
    private const val DELAY_UNBIND_TIME = 200L


    /**
     * Pending flags such as this one are set when a request finds no connection and are cleared
     * only by the branch of onServiceConnected that serves them.
     */
    @Volatile
    private var mIsJumpToApp = false
    @Volatile
    private var mIsJumpToAppFromMemory = false
    @Volatile
    private var mIsConnected = false
    /**
     * Package and URL for a deferred jumpToApp; onServiceConnected replays them and then sets both
     * back to null.
     */
    private var pkg:String? = null
    private var aiPlannerManager: BaseAIPlannerManager? = null

    private var mJumpUrl:String? = null
    @Volatile
    private var misStartUpload = false
    @Volatile
    private var misStartClearCache = false
    @Volatile
    private var isClearAll =false
    private var aiPlannerNotificationServer: IAIPlannerNotificationServer? = null

    /**
     * Arguments for a deferred jumpToAppFromMemory; a later call replaces an earlier unsent one,
     * so only the latest is replayed.
     */
    private var aiPlannerJumpAppBean :AIPlannerJumpAppBean?= null

    /**
     * The service reports through this stub; a null descriptor and status -1 both forward null to
     * the upload manager.
     */
    private val callback = object :IAIPlannerNotificationCallback.Stub(){
        override fun notifyNotificationData(file: ParcelFileDescriptor?) {
            DebugLog.d(TAG, "[notifyNotificationData] fileDescriptor is $file")
            if (file != null) {
                // The result can still be null if reading the descriptor throws, and that null is
                // forwarded as well.
                val data = convertParcelFileDescriptorToByteArray(file)
                DebugLog.d(
                    TAG,
                    "[notifyNotificationData] it.size is ${data?.size} " +
                            ",name:${Thread.currentThread().name}"
                )
                backendSummaryUpload(data)
            }else{
                DebugLog.w(TAG, "[notifyNotificationData] it.size is null")
                backendSummaryUpload(null)
            }
        }

        override fun notifyNotificationStatus(status: Int) {
            DebugLog.d(TAG,"[notifyNotificationStatus] status is $status")
            if (status == -1){
                backendSummaryUpload(null)
            }
        }
    }

    private var mAIPlannerNotificationServerConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            DebugLog.d(TAG, "onServiceConnected")
            mIsConnected = true
            try {
                // The death recipient is linked before the proxy is stored, so a service process
                // that dies later triggers unlinking and a rebind.
                val deathRecipient: IBinder.DeathRecipient = mDeathRecipient
                binder.linkToDeath(deathRecipient, 0)
                aiPlannerNotificationServer = IAIPlannerNotificationServer.Stub.asInterface(binder)
                // Only one pending action runs per connection, checked in this order: upload,
                // clear cache, memory jump, plain jump. For example, if both misStartUpload and
                // mIsJumpToApp are true, only the fetch runs and mIsJumpToApp stays set until a
                // later connection.
                if (misStartUpload){
                    aiPlannerNotificationServer?.getNotificationDatas(callback)
                    misStartUpload = false
                }else if (misStartClearCache){
                    aiPlannerNotificationServer?.clearCacheData(isClearAll)
                    misStartClearCache = false
                    // The cache-clear path is the only pending branch that unbinds afterwards, 200
                    // ms later.
                    delayBackendUnBindService()
                }else if (mIsJumpToAppFromMemory){
                    if (aiPlannerJumpAppBean != null){
                        aiPlannerNotificationServer?.jumpToAppFromMemory(aiPlannerJumpAppBean!!.
                            date, aiPlannerJumpAppBean!!.notificationId,aiPlannerJumpAppBean!!.packageName,
                            aiPlannerJumpAppBean!!.jumpUrl)
                        aiPlannerJumpAppBean = null
                    }
                    mIsJumpToAppFromMemory = false
                }else if (mIsJumpToApp) {
                    if(!pkg.isNullOrEmpty()) {
                        aiPlannerNotificationServer?.jumpToApp(pkg, mJumpUrl ?: "")
                    }
                    pkg = null
                    mJumpUrl = null
                    mIsJumpToApp = false
                }
            } catch (t:Throwable) {
                DebugLog.e(TAG, "onServiceConnected", t)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            DebugLog.d(TAG, "onServiceDisconnected")
            // The pending flags are left as they are, so any unserved request waits for the next
            // connection.
            aiPlannerNotificationServer = null
            mIsConnected = false
        }
    }

    private val mDeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            DebugLog.d(TAG, "binderDied")
            unlinkToDeathEx(this)
            mIsConnected = false
            // foregroundBindService clears misStartUpload before binding, so the reconnect does
            // not fetch data again, though other pending flags still run.
            foregroundBindService()
        }
    }



    @SuppressLint("MissingPermission")
    private fun bindService():Boolean {
        val bindIntent = Intent(ROM_SERVER_ACTION)
        bindIntent.setPackage(ROM_SERVER_PKG)
        // Callers ignore the returned Boolean, so a failed bind leaves the pending flag set with
        // nothing to consume it.
        return RomApplication.getInstance().bindService(
            bindIntent, mAIPlannerNotificationServerConnection, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Runs on the CoroutineUtils scope; backendUnBindService does nothing if the connection was
     * already dropped by then.
     */
    private fun delayBackendUnBindService() {
        CoroutineUtils.runInCoroutineScope {
            delay(DELAY_UNBIND_TIME)
            backendUnBindService()
        }
    }

    fun startUpload(isAuto: Boolean = false) {
       // Auto uploads stop once the not-clicked count passes 7: at 8 the close notification is
       // sent, the auto-push switch is set to 0 and nothing is fetched.
       if(isAuto && SettingSPUtil.getNotClickCount() > 7){
           Notifications.sendCloseAutoPushNotification()
           DebugLog.w(TAG, "startUpload  close Auto")
           SettingSPUtil.setAutoPushSwitch(0)
           return
       }
        DebugLog.d(TAG, "startUpload")
        // The first call picks the manager from isAuto. Later calls switch managers only if the
        // current one's isStartUpload is true; otherwise the request is dropped.
        if (aiPlannerManager ==null){
            aiPlannerManager = if (isAuto){
                AIPlannerAutoPushManager
            }else{
                AIPlannerSeedlingManager
            }
        }else{
            if (aiPlannerManager?.isStartUpload() != true){
                DebugLog.w(TAG, "startUpload Condition not met")
                return
            }
            aiPlannerManager = if (isAuto){
                AIPlannerAutoPushManager
            }else{
                AIPlannerSeedlingManager
            }
        }
        if (aiPlannerManager?.checkOnStart() != true) {
            DebugLog.w(TAG, "startUpload network anomaly")
            return
        }
        // With a live proxy the fetch starts now; otherwise backendBindService sets misStartUpload
        // so onServiceConnected starts it.
        if (mIsConnected && aiPlannerNotificationServer != null) {
            aiPlannerNotificationServer?.getNotificationDatas(callback)
        } else {
            backendBindService()
        }
    }

    /**
     * Also clears the proxy, which makes the direct-call checks in every request fall through to
     * binding.
     */
    private fun unlinkToDeathEx(deathRecipient: IBinder.DeathRecipient) {
        try {
            aiPlannerNotificationServer?.asBinder()?.unlinkToDeath(deathRecipient, 0)
            aiPlannerNotificationServer = null
        } catch (t:Throwable) {
            DebugLog.e(TAG, "unlinkToDeath", t)
        }
    }


     override fun backendBindService(){
         try {
             DebugLog.d(TAG, "backendBindService mIsConnected:$mIsConnected")
             // When the flag is already set this returns before setting misStartUpload, so no
             // fetch is queued.
             if (mIsConnected) return
             misStartUpload = true
             bindService()
         } catch (t: Throwable) {
             DebugLog.e(TAG, "backendBindService", t)
         }
     }

    /**
     * Does nothing when no manager has been chosen yet, which is the case before the first
     * startUpload.
     */
    override fun backendSummaryUpload(notices: ByteArray?) {
        aiPlannerManager?.startUpload(notices)
    }

    override fun backendUnBindService(){
        try {
            // Unbinding needs both the flag and the proxy, so after binderDied has cleared them
            // this returns without calling unbindService.
            if (!mIsConnected || aiPlannerNotificationServer == null) return
            DebugLog.d(TAG, "backendUnBindService")
            // The flag is cleared before unbinding so requests made meanwhile bind again instead
            // of using the proxy being released.
            mIsConnected = false
            unlinkToDeathEx(mDeathRecipient)
            val unBindIntent = Intent(ROM_SERVER_ACTION)
            unBindIntent.setPackage(ROM_SERVER_PKG)
            RomApplication.getInstance().unbindService(mAIPlannerNotificationServerConnection)
        } catch (t: Throwable) {
            DebugLog.e(TAG, "backendUnBindService", t)
        }

    }
    override fun clearCacheData(isClearAll:Boolean) {
        // Stored first so a deferred clear run from onServiceConnected uses the same argument.
        this.isClearAll =isClearAll
        try {
            if (mIsConnected && aiPlannerNotificationServer != null){
                misStartClearCache = false
                aiPlannerNotificationServer?.clearCacheData(isClearAll)
                delayBackendUnBindService()
            }else{
                misStartClearCache = true
                bindService()
            }
        } catch (t: Throwable) {
            DebugLog.e(TAG, "clearCacheData", t)
        }
    }
    /**
     * Reads in 4096-byte chunks until read returns -1; a 10000-byte file is read as 4096, 4096 and
     * 1808 bytes. AutoCloseInputStream closes the descriptor when the stream is closed, and any
     * throw returns null.
     */
    fun convertParcelFileDescriptorToByteArray(
        pfd: ParcelFileDescriptor
    ): ByteArray? {
        try {
            return ParcelFileDescriptor.AutoCloseInputStream(pfd).use { inputStream ->
                ByteArrayOutputStream().use { outputStream ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    return outputStream.toByteArray()
                }
            }
        } catch (t: Throwable) {
            DebugLog.e(TAG, "convertParcelFileDescriptorToByteArray", t)
        }
        return null
    }

    /**
     * Only the upload manager is destroyed; the binding and pending flags are not touched.
     */
    override fun destroy() {
        aiPlannerManager?.destroy()
    }

    /**
     * Binds without queueing a fetch, because misStartUpload is cleared first.
     */
    override fun foregroundBindService() {
        try {
            DebugLog.d(TAG, "foregroundBindService mIsConnected:$mIsConnected")
            if (mIsConnected) return
            misStartUpload = false
            bindService()
        } catch (t: Throwable) {
            DebugLog.e(TAG, "foregroundBindService", t)
        }

    }

    override fun foregroundUnBindService() {
        try {
            if (!mIsConnected || aiPlannerNotificationServer == null) return
            DebugLog.d(TAG, "foregroundUnBindService")
            mIsConnected = false
            unlinkToDeathEx(mDeathRecipient)
            val unBindIntent = Intent(ROM_SERVER_ACTION)
            unBindIntent.setPackage(ROM_SERVER_PKG)
            RomApplication.getInstance().unbindService(mAIPlannerNotificationServerConnection)
        } catch (t: Throwable) {
            DebugLog.e(TAG, "foregroundUnBindService", t)
        }

    }
    override fun jumpToApp(packageName: String, jumpUrl: String) {
        DebugLog.d(TAG, "jumpToApp:  pkg: $packageName ,Server is not null${aiPlannerNotificationServer != null}")
        // Stored before the connection check so onServiceConnected can replay the jump.
        pkg = packageName
        mJumpUrl = jumpUrl
        try {
            if (mIsConnected && aiPlannerNotificationServer != null) {
                mIsJumpToApp = false
                aiPlannerNotificationServer?.jumpToApp(packageName, jumpUrl)
            } else {
                mIsJumpToApp = true
                bindService()
            }
        } catch (t: Throwable) {
            DebugLog.e(TAG, "jumpToApp", t)
        }
        // The event is logged whether the jump was sent, deferred or threw.
        AIPlannerTrackHelper.onCommon(
            eventId = "ai_planner_summary_detail_launch",
            params = mapOf("app_pkg_name" to packageName)
        )
    }

    override fun jumpToAppFromMemory(
        date: String,
        notificationId: String,
        packageName: String,
        jumpUrl: String
    ) {
        this.aiPlannerJumpAppBean =
            AIPlannerJumpAppBean(date, notificationId, packageName, jumpUrl)
        DebugLog.d(TAG, "jumpToAppFromMemory: time:$date, pkg: $packageName ,Server is not null${aiPlannerNotificationServer != null}")
        try {
            if (mIsConnected && aiPlannerNotificationServer != null) {
                mIsJumpToAppFromMemory = false
                aiPlannerNotificationServer?.jumpToAppFromMemory(date, notificationId, packageName, jumpUrl)
            } else {
                mIsJumpToAppFromMemory = true
                bindService()
            }
        } catch (t: Throwable) {
            DebugLog.e(TAG, "jumpToAppFromMemory", t)
        }
        AIPlannerTrackHelper.onCommon(
            eventId = "ai_planner_summary_detail_launch",
            params = mapOf("app_pkg_name" to packageName)
        )
    }

    /**
     * Unlike the other requests this never binds: without a proxy it returns -1 at once.
     */
    override fun sendReply(date: String, notificationId: String, packageName: String, data: String) :Int {
        DebugLog.d(TAG, "sendReply: time:$date, pkg: $packageName ,Server is not ${aiPlannerNotificationServer != null}")
        return aiPlannerNotificationServer?.sendReply(date, notificationId, packageName, data)?: -1
    }

}
