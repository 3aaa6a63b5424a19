/*
 * Reads AI scene data and starts model downloads through AIDownload. The entry method first
 * requires isGlobalDepSupported, then runs the image-label check before the text-intent check.
 * Each check reads a scene's downloadType and starts a download with progress UI, callbacks and
 * cellular use allowed, but only for a lost or new model. The two downloads are independent: the
 * image check never changes the entry method's return value.
 */
package com.oplus.rom.share.utils

import android.content.Context
import com.oplus.aiunit.core.data.DownloadType
import com.oplus.aiunit.download.api.AIDownload
import com.oplus.aiunit.download.api.DownloadRequest
import com.oplus.aiunit.toolkits.AISettings
import com.oplus.rom.utils.DebugLog
import kotlin.jvm.JvmStatic

object RensaLiaUtil {

    private const val TAG = "RensaLiaUtil"

    /**
     * Returns true only when the ner_text_intent download was started; it returns false when
     * global support is missing, the text_intent scene needs no download, or AIDownload reports no
     * support.
     */
    @JvmStatic
    fun isNeedDownLoadCollectionAlgorithm(context: Context): Boolean {
        DebugLog.i(TAG, " isNeedDownLoadCollectionAlgorithm begin ")
        // 检查设备是否支持AI能力下载
        if (!AISettings.isGlobalDepSupported(context)) {
            DebugLog.w(TAG, " isNeedDownLoadCollectionAlgorithm  !isGlobalDepSupported ")
            return false
        }
        // Runs only for its side effect, so it may start the image-label download even when this
        // method later returns false.
        isNeedDownLoadPicDetect(context)

        val appContext = context.applicationContext

        // 获取文本意图插件的下载类型
        val downloadType = AISettings.getSceneData(
            appContext,
            "text_intent"
        )?.downloadType

        DebugLog.i(TAG, "isNeedDownLoadCollectionAlgorithm: downloadType: $downloadType")
        // Only a lost or new model downloads, and only if AIDownload reports support. Any other
        // type, including null when no scene data exists, downloads nothing.
        if ((downloadType == DownloadType.DOWNLOAD_LOST ||
            downloadType == DownloadType.DOWNLOAD_NEW) && AIDownload.isDownloadSupport(appContext))  {
            // 如果需要新下载或更新
            // 开始新下载或更新
        } else {
            // 检查是否支持AI能力下载
            return false
        }

        val request = DownloadRequest().apply {
            detectName = "ner_text_intent"
            // 开启UI进度显示
            enableProgressUI = true
            // 开启进度回调
            enableProgressCallback = true
            // 允许通过流量下载
            enableCellular = true
            // 关闭静默模式
            silence = false
        }
        // 启动下载
        AIDownload.start(appContext, request)
        // Here true means a start was requested for the ner_text_intent model.
        return true
    }

    /**
     * Applies the same lost-or-new rule to the auto_fill scene and the vision_image_classlabel
     * model; it returns nothing, and when called directly it skips the isGlobalDepSupported check
     * made by the entry method.
     */
    fun isNeedDownLoadPicDetect(context: Context) {
        val appContext = context.applicationContext

        // 获取AI图片自动填充插件的下载类型
        val downloadType = AISettings.getSceneData(
            appContext,
            "auto_fill"
        )?.downloadType

        DebugLog.i(TAG, "isNeedDownLoadCollectionAlgorithm: downloadType: $downloadType")
        if ((downloadType == DownloadType.DOWNLOAD_LOST ||
            downloadType == DownloadType.DOWNLOAD_NEW) && AIDownload.isDownloadSupport(appContext))  {
            // 如果需要新下载或更新
            // 开始新下载或更新
        } else {
            // 检查是否支持AI能力下载
            return
        }

        val request = DownloadRequest().apply {
            detectName = "vision_image_classlabel"
            // 开启UI进度显示
            enableProgressUI = true
            // 开启进度回调
            enableProgressCallback = true
            // 允许通过流量下载
            enableCellular = true
            // 关闭静默模式
            silence = false
        }
        // 启动下载
        AIDownload.start(appContext, request)
    }
}
