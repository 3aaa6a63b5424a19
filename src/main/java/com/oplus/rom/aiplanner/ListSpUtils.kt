/*
 * Stores per-item boolean flags for ignored schedules, added schedules and intelligent replies in
 * one preferences file through a lazily created AppShareSPUtil. Each key joins a prefix, the
 * package and the uuid. Reads fall back to false when the stored value is not a Boolean.
 */
package com.oplus.rom.aiplanner

import com.oplus.rom.share.utils.AppShareSPUtil
import com.oplus.rom.utils.DebugLog
import kotlin.jvm.JvmStatic

object ListSpUtils {

    private const val TAG = "ListSpUtils"

    private val spUtil: AppShareSPUtil by lazy {
        AppShareSPUtil()
    }

    object SP {
        const val FILE_NAME = "aiplanner_list"
    }

    object KEY {
        /**
         * Each prefix ends with an underscore, so package com.a and uuid 42 give
         * schedule_ignored_com.a_42. The same pair under another prefix is a separate flag.
         */
        const val SCHEDULE_IGNORED = "schedule_ignored_"

        const val SCHEDULE_ADDITION = "schedule_addition_"

        const val INTELLIGENT_REPLY = "intelligent_reply_"
    }

    @JvmStatic
    fun saveScheduleIgnored(pkg: String, uuid: String, value: Boolean) {
        spUtil.putAValue(KEY.SCHEDULE_IGNORED + pkg + "_" + uuid, value, SP.FILE_NAME)
    }

    @JvmStatic
    fun getScheduleIgnored(pkg: String, uuid: String): Boolean {
        val value = spUtil.getAValue(KEY.SCHEDULE_IGNORED + pkg + "_" + uuid, false, SP.FILE_NAME)
        // The as? cast yields null for a value of any other type, and the elvis operator turns
        // that null into false.
        return value as? Boolean ?: false
    }

    @JvmStatic
    fun saveScheduleAddition(pkg: String, uuid: String, value: Boolean) {
        spUtil.putAValue(KEY.SCHEDULE_ADDITION + pkg + "_" + uuid, value, SP.FILE_NAME)
    }

    @JvmStatic
    fun getScheduleAddition(pkg: String, uuid: String): Boolean {
        val value = spUtil.getAValue(KEY.SCHEDULE_ADDITION + pkg + "_" + uuid, false, SP.FILE_NAME)
        return value as? Boolean ?: false
    }

    @JvmStatic
    fun saveIntelligentReply(pkg: String, uuid: String, value: Boolean) {
        spUtil.putAValue(KEY.INTELLIGENT_REPLY + pkg + "_" + uuid, value, SP.FILE_NAME)
    }

    @JvmStatic
    fun getIntelligentReply(pkg: String, uuid: String): Boolean {
        val value = spUtil.getAValue(KEY.INTELLIGENT_REPLY + pkg + "_" + uuid, false, SP.FILE_NAME)
        return value as? Boolean ?: false
    }

    @JvmStatic
    fun clearAllPreferences() {
        // This clears the whole file, which removes the flags of all three kinds at once. Any
        // exception is caught and only logged, so callers get no failure signal.
        runCatching {
            spUtil.clear(SP.FILE_NAME)
        }.onFailure {
            DebugLog.e(TAG, "clearAllPreferences: ${it.message}")
        }
    }
}
