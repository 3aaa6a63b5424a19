/*
 * Decides whether the cloud planner feature can run and fetches its plugin through the AI download
 * service. checkRensaLiaBase first waits for provisioning, then checks global support and the
 * "cloud_ai_planner_two" scene data. It reports two flags to block and starts downloadAIPlugin
 * when the scene is supported but still needs a download. isNeedDownLoadPicDetect runs a separate
 * check for the "cloud_ai_planner" scene.
 */
package com.oplus.rom.aiplanner.rensalia

import android.content.Context
import com.oplus.aiunit.core.data.DownloadType
import com.oplus.aiunit.download.api.AIDownload
import com.oplus.aiunit.download.api.DownloadRequest
import com.oplus.aiunit.download.core.DownloadInfo
import com.oplus.aiunit.download.core.DownloadListener
import com.oplus.aiunit.toolkits.AISettings
import com.oplus.aiunit.toolkits.callback.SettingsCallback
import com.oplus.rom.utils.DebugLog

object RensaLiaUtil {

    private const val TAG = "RensaLiaUtil"
    private const val CLOUD_AI_PLANNER_TWO = "cloud_ai_planner_two"

    /**
     * block receives (supportRensaLia, cloudAIPlannerSupported) and may run now, later from
     * onSwitch, or never.
     */
    @JvmStatic
    fun checkRensaLiaBase(context: Context, block: (supportRensaLia: Boolean, cloudAIPlannerSupported: Boolean) -> Unit) {
        DebugLog.d(TAG, " checkRensaLiaBase begin ")

        val lastProvisionTimestamp = AISettings.getLastProvisionTimestamp(context)
        // A timestamp of -1 sends an update check and returns without calling block. block only
        // runs later if onSwitch gets code 1, which re-enters this method, so onError or onUI
        // leave the caller without an answer.
        if (lastProvisionTimestamp == -1L) {
            AISettings.checkUpdate(
                context,
                true,
                object : SettingsCallback {
                    override fun onError(code: Int) {
                        DebugLog.w(TAG, "AicaptureGuideError：onError: $code")
                    }

                    override fun onSwitch(code: Int) {
                        DebugLog.w(TAG, "onSwitch: $code")
                        if (code == 1) {
                            // If the timestamp is still -1 on re-entry, another update check is
                            // sent.
                            checkRensaLiaBase(context, block)
                        }
                    }

                    override fun onUI(code: Int) {
                        DebugLog.w(TAG, "onUI: $code")
                    }
                }
            )
            return
        }

        if (!AISettings.isGlobalDepSupported(context)) {
            DebugLog.w(TAG, " checkRensaLiaBase  !isGlobalDepSupported ")
            block(false, false)
            return
        }

        val sceneData = AISettings.getSceneData(context, CLOUD_AI_PLANNER_TWO)
        val isSupportAIPlanner = sceneData?.support == 1
        // A null sceneData makes this true, but isSupportAIPlanner is then false, so the last
        // branch still reports (false, false).
        val isNeedDownload = sceneData?.downloadType != DownloadType.DOWNLOAD_NONE
        DebugLog.d(TAG, "[checkRensaLiaBase] isSupportAIPlanner: $isSupportAIPlanner, isNeedDownload: $isNeedDownload ")
        // Example: support 1 with DOWNLOAD_NONE gives (true, true); support 1 with any other
        // download type starts the download and gives (false, true) at once, without waiting for
        // it to finish.
        if (isSupportAIPlanner && !isNeedDownload) {
            block(true, true)
        } else if (isSupportAIPlanner) {
            downloadAIPlugin(context)
            block(false, true)
        } else {
            block(false, false)
        }
    }

    @JvmStatic
    fun downloadAIPlugin(context: Context) {
        DebugLog.d(TAG, "[downloadAIPlugin].")

        val request = DownloadRequest()
        request.silence = false
        request.detectName = "cloud_ai_planner_two"
        request.enableProgressUI = true // 支持进度展示，默认不开启
        request.enableProgressCallback = true
        // Each callback except onQuery only logs, and none passes the result back to
        // checkRensaLiaBase.
        request.downloadListener =
            object : DownloadListener {
                override fun onCancel() {
                    DebugLog.d(TAG, "[downloadAIPlugin] onCancel")
                }

                override fun onFail(error: Int) {
                    DebugLog.d(TAG, "[downloadAIPlugin] onFail, errorCode:$error")
                }

                override fun onInstall() {
                    DebugLog.d(TAG, "[downloadAIPlugin] onInstall")
                }

                override fun onPrepare(model: Long, total: Long) {
                    DebugLog.d(TAG, "[downloadAIPlugin] onPrepare")
                }

                override fun onProgress(model: Long, total: Long, progress: Long) {
                    DebugLog.d(TAG, "[downloadAIPlugin] onProgress")
                }

                override fun onQuery(downloadInfo: DownloadInfo?) {
                    super.onQuery(downloadInfo)
                }

                override fun onStart(progress: Long, max: Long) {
                    DebugLog.d(TAG, "[downloadAIPlugin] onStart")
                }

                override fun onSuccess(progress: Long, max: Long, isError: Boolean) {
                    DebugLog.d(TAG, "[downloadAIPlugin] onSuccess")
                }
            }
        AIDownload.start(context.applicationContext, request)
    }

    @JvmStatic
    fun isNeedDownLoadPicDetect(context: Context) {
        val appContext = context.applicationContext
        var downloadType: DownloadType? = null
        val sceneData = AISettings.getSceneData(appContext, "cloud_ai_planner")
        if (sceneData != null) {
            downloadType = sceneData.downloadType
        }
        DebugLog.d(TAG, "isNeedDownLoadCollectionAlgorithm: downloadType: $downloadType")
        // A download starts only for a lost or new plugin, and only when isDownloadSupport is
        // true. A null downloadType does not start one.
        if ((downloadType == DownloadType.DOWNLOAD_LOST || downloadType == DownloadType.DOWNLOAD_NEW) && AIDownload.isDownloadSupport(appContext)) {
            val request = DownloadRequest()
            request.detectName = "cloud_ai_planner"
            request.enableProgressUI = true
            request.enableProgressCallback = true
            // Unlike downloadAIPlugin, this request also sets enableCellular to true.
            request.enableCellular = true
            request.silence = false
            AIDownload.start(appContext, request)
        }
    }
}
