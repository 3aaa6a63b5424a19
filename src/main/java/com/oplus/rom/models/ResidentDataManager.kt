/*
 * Keeps one binding to UIService, started and bound as the current user, and sends space roulette
 * panel requests through its IAiLoopProcess proxy. toShowSpaceRoulettePanel stores the request in
 * mToShowCircle and mClipData, then either calls the proxy or starts a bind, and
 * onServiceConnected replays the stored request once the proxy arrives. Failed binds retry through
 * reBindUIService with growing delays. Death, disconnect or unbind clear the shared state through
 * resetFlags. mUiProcessHandler is a local stub of the same interface that drives FloatingManager
 * on the UI thread.
 */
package com.oplus.rom.models

import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.UserHandle
import com.oplus.compat.os.UserHandleNative
import com.oplus.rom.App
import com.oplus.rom.aidl.IAiLoopProcess
import com.oplus.rom.circlemenuview.FloatingManager
import com.oplus.rom.circlemenuview.FloatingUtils
import com.oplus.rom.utils.AppPlatformUtils
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelSettingsValueProxy
import com.oplus.rom.utils.SpaceRouletteAppListUtils
import com.oplus.rom.utils.StartUITaskType
import com.oplus.rom.utils.StatisticsHelper
import com.oplus.rom.utils.io
import com.oplus.rom.utils.runInCatch
import com.oplus.rom.utils.ui
import java.lang.reflect.Method

object ResidentDataManager {
    const val TAG = "ResidentDataManager"

    private const val REBIND_DEFERRED = 1000L
    private const val REBIND_MAX_COUNT = 10

    /**
     * Counts consecutive failed binds, sets the retry delay, and is zeroed on every connection.
     */
    private var mReBindCount: Int = 0

    var mStartUITaskType: StartUITaskType = StartUITaskType.NONE
    private var mIsUiServiceBinding = false
    private var mIsUiServiceBound = false

    /**
     * A non-null value means the service is connected, and send paths check it before they bind
     * again.
     */
    var mUiAiLoop: IAiLoopProcess? = null
    var mLastWaitTaskCallBack: (() -> Unit)? = null
    var mOnClickPrivacy = false
    var mClipData: ClipData? = null

    /**
     * Linked to the service binder in onServiceConnected and unlinked in unBindUIService.
     */
    val mDeathRecpt: IBinder.DeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            DebugLog.d(TAG, "DeathRecipient binderDied")
            resetFlags()
        }
    }

    /**
     * Leaves mIsUiServiceBound, mReBindCount and mToShowCircle untouched, so unBindUIService
     * clears the bound flag itself.
     */
    private fun resetFlags() {
        mUiAiLoop = null
        mLastWaitTaskCallBack = null
        mIsUiServiceBinding = false
        mClipData = null
    }

    val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            DebugLog.d(TAG, "onServiceConnected , mStartUITaskType = $mStartUITaskType")
            // asInterface can return null, and then nothing is stored, but the retry count is
            // still reset.
            IAiLoopProcess.Stub.asInterface(service)?.let {
                mUiAiLoop = it
                try {
                    // A request made before the proxy existed is replayed here. Because mUiAiLoop
                    // is now set, the call goes straight to the proxy and does not bind again.
                    // Nothing is replayed when mClipData is null.
                    mClipData?.let { clip ->
                        toShowSpaceRoulettePanel(mToShowCircle, clip)
                    }
                    mLastWaitTaskCallBack = null
                    service.linkToDeath(mDeathRecpt, 0)
                } catch (e: Exception) {
                    DebugLog.e(TAG, "registerDataHandler", e)
                }
            }
            mReBindCount = 0
        }

        override fun onServiceDisconnected(name: ComponentName) {
            DebugLog.d(TAG, "onServiceDisconnected")
            resetFlags()
        }

        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            DebugLog.d(TAG, "onBindingDied")
            resetFlags()
            EdgePanelSettingsValueProxy.getToggleState(App.sContext)
        }
    }

    /**
     * 绑定uiService
     */
    @JvmOverloads
    fun bindUIService(taskType: StartUITaskType = StartUITaskType.NONE): Boolean {
        // Reading mUiProcessHandler in this log line forces its lazy stub to be created.
        DebugLog.d(TAG, "bindService mUIHandler:$mUiProcessHandler")
        if (mUiAiLoop == null) {
            val intent = Intent()
            intent.component = ComponentName(App.sContext.packageName, "com.oplus.rom.UIService")
            try {
                val userId = AppPlatformUtils.getCurrentUser()
                // The service is first started through startServiceAsUser, found by reflection,
                // and then bound, both for the current user.
                val method: Method = App.sContext.javaClass.getMethod(
                    "startServiceAsUser", Intent::class.java, UserHandle::class.java
                )
                method.invoke(App.sContext, intent, UserHandleNative.createUserHandle(userId))

                mIsUiServiceBinding = App.sContext.bindServiceAsUser(
                    intent,
                    mServiceConnection,
                    256,
                    UserHandleNative.createUserHandle(userId)
                )
                StatisticsHelper.onBindServiceSet("ui_service_bind", userId)
                DebugLog.d(TAG, "bindService mIsUiServiceBinding:$mIsUiServiceBinding")
                // A false result means no bind is pending. The count is raised before the retry so
                // that the retry's delay grows.
                if (mIsUiServiceBinding.not()) {
                    DebugLog.d(TAG, "bindService failed mReBindCount=${++mReBindCount}")
                    reBindUIService()
                } else {
                    mStartUITaskType = taskType
                    mIsUiServiceBound = true
                }
            } catch (e: Exception) {
                DebugLog.d(TAG, "bindService err", e)
            }
        } else {
            // Returns true only when already connected. A newly started bind returns false even
            // when it succeeds, and an exception is logged without a retry.
            mLastWaitTaskCallBack = null
            return true
        }
        return false
    }

    /**
     * 重新绑定UI服务
     */
    fun reBindUIService() {
        mUiAiLoop = null
        mLastWaitTaskCallBack = null

        // Because bindUIService increments the count first, the eleventh consecutive failure ends
        // the retries.
        if (mReBindCount > REBIND_MAX_COUNT) {
            DebugLog.d(TAG, "reBindUIService failed! out of count")
            return
        }
        // The delay grows linearly, so after the third failure the next attempt waits 3000 ms.
        // Retries bind with the default NONE task type.
        io(REBIND_DEFERRED * mReBindCount) {
            bindUIService()
        }
    }

    val mUiProcessHandler: IBinder by lazy {
        object : IAiLoopProcess.Stub() {
            /**
             * A show with null data only records the state and opens nothing. Otherwise the app
             * list is refreshed and the clip is set before the view is shown.
             */
            override fun toShowSpaceRouletteDialog(isShow: Boolean, data: ClipData?) {
                ui {
                    FloatingManager.instance?.let {
                        it.mIsShow = isShow
                    }
                    if (isShow) {
                        if (data != null) {
                            SpaceRouletteAppListUtils.getInstance().update(null)
                            FloatingUtils.setClipDate(data)
                            FloatingManager.instance?.showAILoopView()
                        }
                    } else {
                        FloatingManager.instance?.dismissAllViewNew()
                    }
                }
            }
        }
    }

    var mToShowCircle = false
    fun toShowSpaceRoulettePanel(isShow: Boolean, data: ClipData?) {
        DebugLog.d(TAG, "toShowUserPanel")
        mToShowCircle = isShow
        mClipData = data
        if (null != mUiAiLoop) {
            runInCatch {
                mUiAiLoop?.toShowSpaceRouletteDialog(mToShowCircle, data)
            }
        } else {
            bindUIService(StartUITaskType.SHOW_FILE_SPACE_ROULETTE_PANEL)
        }
    }

    /**
     * 解绑UI服务
     */
    fun unBindUIService() {
        DebugLog.d(TAG, "unBindUIService")
        // Nothing is stopped or unbound unless a bind is registered, but the flags are reset in
        // every case.
        if (mIsUiServiceBound) {
            try {
                // The recipient linked in onServiceConnected is removed before the service is
                // stopped and unbound.
                mUiAiLoop?.asBinder()?.unlinkToDeath(mDeathRecpt, 0)
                val intent = Intent()
                intent.component = ComponentName(App.sContext.packageName, "com.oplus.rom.UIService")
                App.sContext.stopService(intent)
                App.sContext.unbindService(mServiceConnection)
            } catch (e: Exception) {
                DebugLog.e(TAG, "unBindUIService", e)
            }
        }
        resetFlags()
        mIsUiServiceBound = false
    }

    var onBaseClickPrivacy: Boolean = false
    var onStillBaseClickPrivacy: Boolean = false
}
