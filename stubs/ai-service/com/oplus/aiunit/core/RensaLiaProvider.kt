// Stand-in for the device AI service (package com.oplus.aiunit), another program: its open provider answers the
// SDK's settings and support questions from the service's state.
package com.oplus.aiunit.core

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.oplus.aiunit.core.data.*

/** Answers AIUnit.call (method "common_call" with the question under "ai::key::method_call", or "check_unit_supported"). */
class RensaLiaProvider : ContentProvider() {
    override fun onCreate() = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val prefs = RensaLiaService.state(context!!)
        val name = extras?.getString(PARAM_KEY_DETECT_NAME_NEW)
        val answer = Bundle()
        when (if (method == METHOD_COMMON_CALL) extras?.getString(PARAM_KEY_METHOD_COMMON_CALL) else method) {
            METHOD_CHECK_UNIT_SUPPORTED ->
                answer.putBoolean(PARAM_KEY_UNIT_CHECK_SUPPORTED_RESULT, RensaLiaService.isSupported(prefs, name))
            PARAM_VALUE_METHOD_GET_SETTINGS -> {
                answer.putBoolean(PARAM_KEY_SETTINGS_ENABLE, prefs.getBoolean(KEY_SETTINGS_ENABLE, true))
                answer.putBoolean(PARAM_KEY_DOWNLOAD_ENABLE, prefs.getBoolean(KEY_DOWNLOAD_ENABLE, true))
            }
            PARAM_VALUE_METHOD_QUERY_VERSION_COMPACT -> answer.putInt(PARAM_KEY_PACKAGE_VERSION, prefs.getInt(KEY_VERSION, VERSION))
            PARAM_VALUE_METHOD_GET_LAST_PROVISION_TIMESTAMP ->
                answer.putLong(PARAM_KEY_DETECT_CONFIG_LAST_UPDATE_TIME, prefs.getLong(KEY_PROVISION_TIME, -1L))
            PARAM_VALUE_METHOD_REQUEST_CONFIGURATION_UPDATE -> {
                prefs.edit().putLong(KEY_PROVISION_TIME, System.currentTimeMillis()).apply()
                answer.putInt(PARAM_KEY_REQUEST_CONFIG_UPDATE_RESULT, 1)
            }
            PARAM_VALUE_METHOD_GET_SCENE_DATA -> {
                answer.putInt(PARAM_KEY_SCENE_SUPPORT, if (RensaLiaService.isSupported(prefs, name)) 1 else 0)
                answer.putInt(PARAM_KEY_SCENE_DOWNLOAD_TYPE, prefs.getInt(RensaLiaService.KEY_DOWNLOAD_TYPE + name, 0))
            }
        }
        return answer
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        const val KEY_SETTINGS_ENABLE = "settings_enable"
        const val KEY_DOWNLOAD_ENABLE = "download_enable"
        const val KEY_VERSION = "version"
        const val KEY_PROVISION_TIME = "provision_timestamp"
        const val VERSION = 400003
    }
}
