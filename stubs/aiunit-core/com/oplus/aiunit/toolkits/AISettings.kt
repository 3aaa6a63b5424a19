// Stand-in for the AI unit SDK's settings toolkit (com.oplus.aiunit.toolkits), answered by the device AI service.
package com.oplus.aiunit.toolkits

import android.content.Context
import com.oplus.aiunit.core.AIUnit
import com.oplus.aiunit.core.data.DownloadType
import com.oplus.aiunit.core.data.PARAM_KEY_DETECT_CONFIG_LAST_UPDATE_TIME
import com.oplus.aiunit.core.data.PARAM_KEY_REQUEST_CONFIG_UPDATE_RESULT
import com.oplus.aiunit.core.data.PARAM_KEY_SCENE_DOWNLOAD_TYPE
import com.oplus.aiunit.core.data.PARAM_KEY_SCENE_SUPPORT
import com.oplus.aiunit.core.data.PARAM_KEY_SETTINGS_ENABLE
import com.oplus.aiunit.core.data.PARAM_VALUE_METHOD_GET_LAST_PROVISION_TIMESTAMP
import com.oplus.aiunit.core.data.PARAM_VALUE_METHOD_GET_SCENE_DATA
import com.oplus.aiunit.core.data.PARAM_VALUE_METHOD_GET_SETTINGS
import com.oplus.aiunit.core.data.PARAM_VALUE_METHOD_REQUEST_CONFIGURATION_UPDATE
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.toolkits.callback.SettingsCallback

/** The AI service's settings, read through its open provider. */
object AISettings {

    /** When the AI service last got its configuration; -1 when never. */
    @JvmStatic
    fun getLastProvisionTimestamp(context: Context): Long =
        AIUnit.call(context, PARAM_VALUE_METHOD_GET_LAST_PROVISION_TIMESTAMP, null)
            ?.getLong(PARAM_KEY_DETECT_CONFIG_LAST_UPDATE_TIME, -1L) ?: -1L

    /** Asks the AI service to fetch its configuration; onSwitch(1) once it has. */
    @JvmStatic
    fun checkUpdate(context: Context, showUI: Boolean, callback: SettingsCallback) {
        val answer = AIUnit.call(context, PARAM_VALUE_METHOD_REQUEST_CONFIGURATION_UPDATE, null)
        if (answer == null) {
            callback.onError(ErrorCode.kErrorNotConnected.value())
        } else {
            callback.onSwitch(answer.getInt(PARAM_KEY_REQUEST_CONFIG_UPDATE_RESULT))
        }
    }

    /** The AI features are switched on on this device. */
    @JvmStatic
    fun isGlobalDepSupported(context: Context): Boolean =
        AIUnit.call(context, PARAM_VALUE_METHOD_GET_SETTINGS, null)?.getBoolean(PARAM_KEY_SETTINGS_ENABLE) == true

    /** Support (1 = supported) and model state of a scene; null when the AI service is not there. */
    @JvmStatic
    fun getSceneData(context: Context, name: String): SceneData? {
        val answer = AIUnit.call(context, PARAM_VALUE_METHOD_GET_SCENE_DATA, name) ?: return null
        return SceneData(
            answer.getInt(PARAM_KEY_SCENE_SUPPORT),
            DownloadType.values().getOrNull(answer.getInt(PARAM_KEY_SCENE_DOWNLOAD_TYPE, -1))
        )
    }
}

class SceneData(val support: Int, val downloadType: DownloadType?)
