// Stand-in for the AI unit SDK's model download (com.oplus.aiunit.download), done by the device AI service.
package com.oplus.aiunit.download.api

import android.content.Context
import com.oplus.aiunit.core.AIUnit
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.callback.IAIMessenger
import com.oplus.aiunit.core.data.PARAM_KEY_CLIENT_MESSENGER
import com.oplus.aiunit.core.data.PARAM_KEY_DOWNLOAD_ENABLE
import com.oplus.aiunit.core.data.PARAM_VALUE_METHOD_GET_SETTINGS
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.download.core.Command
import com.oplus.aiunit.download.core.DownloadInfo
import com.oplus.aiunit.download.core.DownloadListener
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_ERROR_CODE
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_FROM_BREAKPOINT
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_FULL_SIZE
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_GROUP_NAME
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_OFFSET_SIZE
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_REQUEST_COMMAND
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_RESPONSE_COMMAND
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_STATE
import kotlin.concurrent.thread

/**
 * Asks the AI service to fetch a unit's model: a request package naming the unit, with the command under
 * PARAM_KEY_DOWNLOAD_REQUEST_COMMAND; the service reports through the messenger with one of the RESPONSE_ values
 * under PARAM_KEY_DOWNLOAD_RESPONSE_COMMAND.
 */
object AIDownload {
    private const val TAG = "AIDownload"
    const val RESPONSE_START = "start"
    const val RESPONSE_PROGRESS = "progress"
    const val RESPONSE_SUCCESS = "success"
    const val RESPONSE_INSTALL = "install"
    const val RESPONSE_FAIL = "fail"
    const val RESPONSE_QUERY = "query"

    /** The AI service downloads models. */
    @JvmStatic
    fun isDownloadSupport(context: Context): Boolean =
        AIUnit.call(context, PARAM_VALUE_METHOD_GET_SETTINGS, null)?.getBoolean(PARAM_KEY_DOWNLOAD_ENABLE) == true

    @JvmStatic
    fun start(context: Context, request: DownloadRequest) {
        val listener = request.downloadListener
        val pkg = FramePackage(request.detectName)
        pkg.paramPackage.setParam(PARAM_KEY_DOWNLOAD_REQUEST_COMMAND, Command.DOWNLOAD.name)
        pkg.paramPackage.setParam(PARAM_KEY_DOWNLOAD_ENABLE, request.enableCellular)
        pkg.paramPackage.setParam(PARAM_KEY_CLIENT_MESSENGER, object : IAIMessenger.Stub() {
            override fun send(message: FramePackage): Int {
                if (listener != null) dispatch(listener, message)
                return 0
            }
        })
        thread(name = TAG) {
            val service = AIUnit.connect(context)
            val answer = try {
                service?.process(pkg)
            } catch (e: Exception) {
                AILog.e(TAG, "download ${request.detectName}", e)
                null
            }
            if (answer == null) listener?.onFail(ErrorCode.kErrorNotConnected.value())
        }
    }

    private fun dispatch(listener: DownloadListener, message: FramePackage) {
        val params = message.paramPackage
        val full = params.getParamLong(PARAM_KEY_DOWNLOAD_FULL_SIZE)
        val offset = params.getParamLong(PARAM_KEY_DOWNLOAD_OFFSET_SIZE)
        when (params.getParamStr(PARAM_KEY_DOWNLOAD_RESPONSE_COMMAND)) {
            RESPONSE_START -> listener.onStart(offset, full)
            RESPONSE_PROGRESS -> listener.onProgress(offset, full, if (full > 0) offset * 100 / full else 100)
            RESPONSE_SUCCESS -> listener.onSuccess(offset, full, params.getParamBoolean(PARAM_KEY_DOWNLOAD_FROM_BREAKPOINT))
            RESPONSE_INSTALL -> listener.onInstall()
            RESPONSE_FAIL -> listener.onFail(params.getParamInt(PARAM_KEY_DOWNLOAD_ERROR_CODE))
            RESPONSE_QUERY -> listener.onQuery(DownloadInfo().apply {
                fullSize = full
                offsetSize = offset
                groupName = params.getParamStr(PARAM_KEY_DOWNLOAD_GROUP_NAME) ?: ""
                state = params.getParamInt(PARAM_KEY_DOWNLOAD_STATE)
            })
            else -> listener.onCancel()
        }
    }
}
