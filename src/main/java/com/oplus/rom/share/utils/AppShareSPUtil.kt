package com.oplus.rom.share.utils

import android.content.Context
import android.content.SharedPreferences
import com.oplus.rom.App

/**
 * SharedPreferences store of the share ring and the AI planner: each value is read back in the type of its default
 * (Int, Long, Float, Boolean or String); the file is [DEFAULT_FILE] unless a call names another.
 */
class AppShareSPUtil {

    companion object {
        const val DEFAULT_FILE = "app_share"
    }

    private fun sp(file: String): SharedPreferences = App.sContext.getSharedPreferences(file, Context.MODE_PRIVATE)

    fun getAValue(key: String, default: Any, file: String = DEFAULT_FILE): Any? {
        val sp = sp(file)
        return when (default) {
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is Boolean -> sp.getBoolean(key, default)
            else -> sp.getString(key, default.toString())
        }
    }

    fun putAValue(key: String, value: Any, file: String = DEFAULT_FILE) {
        val editor = sp(file).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun clear(file: String = DEFAULT_FILE) {
        sp(file).edit().clear().apply()
    }

    fun remove(key: String, file: String = DEFAULT_FILE) {
        sp(file).edit().remove(key).apply()
    }
}
