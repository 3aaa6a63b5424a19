// Stand-in for the device AI service (package com.oplus.aiunit), another program: answers the SDK's requests by
// unit name with plain rules, no models.
package com.oplus.aiunit.core

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import com.oplus.aiunit.core.callback.IAIMessenger
import com.oplus.aiunit.core.data.PARAM_KEY_CLIENT_MESSENGER
import com.oplus.aiunit.core.data.RENSALIA_PACKAGE_NAME
import com.oplus.aiunit.core.data.RENSALIA_SERVICE_CLASS_NAME
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.download.api.AIDownload
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_FULL_SIZE
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_OFFSET_SIZE
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_REQUEST_COMMAND
import com.oplus.aiunit.download.utls.PARAM_KEY_DOWNLOAD_RESPONSE_COMMAND
import org.json.JSONObject

/**
 * The AI service: bound by the SDK (AIUnit) at [COMPONENT]; its binder runs each request on the unit it names
 * ([RensaLiaUnits]) or downloads a unit's model. Its state (supported units, model states, settings) is kept in
 * the preferences [state] that [RensaLiaProvider] reads and writes too.
 */
class RensaLiaService : Service() {

    override fun onBind(intent: Intent?): IBinder = Engine(this)

    class Engine(private val context: Context) : IRensaLiaService.Stub() {
        override fun process(request: FramePackage): FramePackage {
            val name = request.unitName
            val params = request.paramPackage
            val prefs = state(context)
            if (!isSupported(prefs, name)) {
                params.setParam(FramePackage.KEY_JSON_RESULT, error(ErrorCode.kErrorInvalidParam, "unit $name not supported"))
                request.errorCode = ErrorCode.kErrorInvalidParam
            } else if (params.contains(PARAM_KEY_DOWNLOAD_REQUEST_COMMAND)) {
                download(prefs, name, params.getParamCallback(PARAM_KEY_CLIENT_MESSENGER) as IAIMessenger?)
            } else {
                RensaLiaUnits.run(context, request)
            }
            return request
        }

        /** Nothing to fetch here: the model counts as installed at once, with each step reported. */
        private fun download(prefs: SharedPreferences, name: String, messenger: IAIMessenger?) {
            val size = prefs.getLong(KEY_DOWNLOAD_SIZE + name, 0L)
            for (step in listOf(AIDownload.RESPONSE_START, AIDownload.RESPONSE_PROGRESS, AIDownload.RESPONSE_SUCCESS)) {
                if (step == AIDownload.RESPONSE_SUCCESS) prefs.edit().putInt(KEY_DOWNLOAD_TYPE + name, 0).apply()
                messenger?.send(FramePackage(name).apply {
                    paramPackage.setParam(PARAM_KEY_DOWNLOAD_RESPONSE_COMMAND, step)
                    paramPackage.setParam(PARAM_KEY_DOWNLOAD_FULL_SIZE, size)
                    paramPackage.setParam(PARAM_KEY_DOWNLOAD_OFFSET_SIZE, if (step == AIDownload.RESPONSE_START) 0L else size)
                })
            }
        }
    }

    companion object {
        @JvmField
        val COMPONENT = ComponentName(RENSALIA_PACKAGE_NAME, RENSALIA_SERVICE_CLASS_NAME)
        const val KEY_UNSUPPORTED = "unsupported:"
        const val KEY_DOWNLOAD_TYPE = "download_type:"
        const val KEY_DOWNLOAD_SIZE = "download_size:"
        /** The token rules the rule unit answers: a JSON array of {pwdRules, platformType, supplier}. */
        const val KEY_RULES = "rules"

        @JvmStatic
        fun state(context: Context): SharedPreferences = context.getSharedPreferences("rensalia_service", Context.MODE_PRIVATE)

        fun isSupported(prefs: SharedPreferences, name: String?) = !prefs.getBoolean(KEY_UNSUPPORTED + name, false)

        fun error(code: ErrorCode, msg: String): String = JSONObject().put("code", code.value()).put("msg", msg).toString()
    }
}
