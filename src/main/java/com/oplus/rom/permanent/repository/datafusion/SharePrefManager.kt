/*
 * Wraps the edge_panel_prefs SharedPreferences file with typed save and get helpers. Apart from
 * removeKey, these skip null or blank keys, and every public helper catches and logs exceptions,
 * with reads returning a fallback value. It also stores the edge panel's side and its vertical
 * position as a fraction of screen height. Until that fraction key has been written, both position
 * reads fall back to the older integer float_bar_x and float_bar_y pixel entries and convert them,
 * so once savePosToSp has stored a y value, the old entries are no longer read.
 */
package com.oplus.rom.permanent.repository.datafusion

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.oplus.rom.App
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.FloatBarUtil
import com.oplus.rom.utils.WindowUtil

object SharePrefManager {
    const val KEY_FILE_CONTENT_URI = "file_content_uri"
    const val EDGE_PANEL_SP_IS_LEFT = "isLeft"
    const val EDGE_PANEL_SP_Y_PERCENT = "percent_y"
    private const val EDGE_PANEL_SP = "edge_panel_prefs"
    private const val TAG = "DisplayDataHandlerImpl"

    fun removeKey(
        key: String
    ){
        try {
            // The androidx edit block calls apply, so the write finishes in the background after
            // this returns.
            getMSharedPreferences().edit {
                remove(key)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "removeKey", e)
        }
    }

    fun saveStringByKey(
        key: String?, content: String
    ) {
        try {
            // A null or blank key returns before the preferences are opened, so nothing is
            // written.
            if (key.isNullOrBlank()) return
            getMSharedPreferences().edit {
                putString(key, content)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "saveStringByKey $key", e)
        }
    }

    fun saveBoolByKey(
        key: String?, bool: Boolean
    ) {
        try {
            if (key.isNullOrBlank()) return
            getMSharedPreferences().edit {
                putBoolean(key, bool)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "saveBoolByKey", e)
        }
    }

    fun saveCountByKey(
        key: String?, count: Int
    ) {
        try {
            if (key.isNullOrBlank()) return
            getMSharedPreferences().edit {
                putInt(key, count)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "saveCountByKey", e)
        }
    }


    fun saveTimeByKey(
        key: String?, count: Long
    ) {
        try {
            if (key.isNullOrBlank()) return
            getMSharedPreferences().edit {
                putLong(key, count)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "saveTimeByKey", e)
        }
    }

    fun getStringByKey(
        key: String?
    ): String? {
        try {
            if (key.isNullOrBlank()) return null
            // A missing key yields an empty string, while a blank key or a failure yields null.
            return getMSharedPreferences().getString(key, "")
        } catch (e: Exception) {
            DebugLog.e(TAG, "getStringByKey $key", e)
            return null
        }
    }

    fun getBoolByKey(
        key: String?, defValue:Boolean = false
    ): Boolean {
        try {
            // A blank key returns false even when defValue is true.
            if (key.isNullOrBlank()) return false
            return getMSharedPreferences().getBoolean(key, defValue)
        } catch (e: Exception) {
            DebugLog.e(TAG, "saveBoolByKey", e)
            return false
        }
    }

    fun getCountByKey(
        key: String?
    ): Int {
        try {
            if (key.isNullOrBlank()) return 0
            return getMSharedPreferences().getInt(key, 0)
        } catch (e: Exception) {
            DebugLog.e(TAG, "getCountByKey", e)
            return 0
        }
    }


    fun getTimeByKey(
        key: String?
    ): Long {
        try {
            if (key.isNullOrBlank()) return 0L
            return getMSharedPreferences().getLong(key, 0)
        } catch (e: Exception) {
            DebugLog.e(TAG, "getTimeByKey", e)
            return 0
        }
    }

    fun getVerticalPositionFromSp(): Float {
        return try {
            // Uses the old pixel entry while no fraction has been saved yet; any failure returns
            // -1.0f.
            if (needVersionCombile()) {
                getCombileVerticalPos()
            } else {
                getMSharedPreferences().getFloat(
                    EDGE_PANEL_SP_Y_PERCENT, FloatBarUtil.getStableYPercent()
                )
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "getVerticalPositionFromSp", e)
            -1.0f
        }
    }

    fun getIsLeftFromSp(): Boolean {
        return try {
            // The check looks only at the y fraction key, so a saved isLeft is ignored until a y
            // value has also been saved.
            if (needVersionCombile()) {
                getCombileOldIsLeft()
            } else {
                getMSharedPreferences().getBoolean(EDGE_PANEL_SP_IS_LEFT, false)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "getIsLeftFromSp", e)
            return false;
        }
    }

    /**
     * Either argument may be null to keep its stored value; both are written in a single edit.
     */
    fun savePosToSp(
        isLeft: Boolean? = null,
        y: Float? = null
    ) {
        try {
            getMSharedPreferences().edit {
                if (isLeft != null) {
                    putBoolean(EDGE_PANEL_SP_IS_LEFT, isLeft)
                }
                if (y != null) {
                    putFloat(EDGE_PANEL_SP_Y_PERCENT, y)
                }
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "savePosToSp", e)
        }
    }

    private fun needVersionCombile():Boolean{
        return !getMSharedPreferences().contains(EDGE_PANEL_SP_Y_PERCENT)
    }

    private fun getMSharedPreferences(): SharedPreferences {
        // Looked up on every call; Android returns the cached instance for this name, and
        // MODE_MULTI_PROCESS makes it reload the file when another process has changed it on disk.
        return App.sContext.getSharedPreferences(
            EDGE_PANEL_SP,
            Context.MODE_MULTI_PROCESS or Context.MODE_PRIVATE
        )
    }
    /**
     * 兼容旧版本
     */
    private fun getCombileOldIsLeft():Boolean{
        // A missing old x defaults to the screen width, which counts as the right side; with a
        // width of 1080, the panel is on the left only when x is below 540.
        val screentWidth = WindowUtil.getScreenWidth()
        val x = getMSharedPreferences().getInt("float_bar_x", screentWidth)
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "getCombileOldIsLeft  x = $x screentWidth = $screentWidth")
        }
        return x < screentWidth / 2
    }

    private fun getCombileVerticalPos(): Float {
        val screenHeight = WindowUtil.getScreenHeight().toFloat()
        val defHeigh = FloatBarUtil.getStableVerticalPos()
        // Converts the old pixel y into a fraction: y 1200 on a 2400 px screen gives 0.5, and a
        // zero screen height gives -1.0f.
        val y = getMSharedPreferences().getInt("float_bar_y", defHeigh).toFloat()
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "getCombileVerticalPos  y = $y screenHeight = $screenHeight")
        }
        return if (screenHeight != 0.0f) {
            y / screenHeight
        } else {
            -1.0f
        }
    }

}
