/*
 * Keeps the AI planner's settings and cached summary state. Most values live in the preferences
 * group "aiplanner" through one shared AppShareSPUtil, while the notification summary switch, the
 * auto push switch and the two push times live in Settings.System through the application's
 * content resolver. Each getter casts the stored value to its expected type and falls back to a
 * default when the value is missing or of another type. Setters for user-facing switches report
 * the new state through AIPlannerTrackHelper, and every setter that writes to Settings.System then
 * calls updateAutoPushAlert so the reminder alert matches the current switches.
 */
package com.oplus.rom.settings

import android.provider.Settings
import com.oplus.rom.RomApplication
import com.oplus.rom.aiplanner.manager.AIPlannerReminderManager
import com.oplus.rom.aiplanner.track.AIPlannerTrackHelper
import com.oplus.rom.share.utils.AppShareSPUtil
import java.util.Calendar

object SettingSPUtil {
    /**
     * Built on first access and then shared by every getter and setter; every call passes the same
     * group name "aiplanner".
     */
    private val spUtil: AppShareSPUtil by lazy {
        AppShareSPUtil()
    }

    /**
     * Switches are stored as these integers, and checks compare only against SWITCH_ON, so any
     * stored value other than 1 counts as off.
     */
    const val SWITCH_OFF = 0
    const val SWITCH_ON = 1

    /** 是否签署过隐私政策 */
    @JvmStatic
    fun getPrivacyPolicyAgree() = spUtil.getAValue("ai_planner_privacy_policy", 0, "aiplanner") as? Int ?: 0

    /**
     * Stores the value and then always sends "ai_planner_summary_privacy_click" with switch_status
     * as the decimal text of the value (1 becomes "1"), even when the value has not changed.
     */
    @JvmStatic
    fun setPrivacyPolicyAgree(value: Int) {
        spUtil.putAValue("ai_planner_privacy_policy", value, "aiplanner")
        val params: HashMap<String, String> = HashMap()
        params["switch_status"] = value.toString()
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_privacy_click", params = params)
    }

    /** 卡片日历是否展开 */
    @JvmStatic
    fun getCalendarIsExpand() = spUtil.getAValue("ai_planner_summary_calendar_is_expand", true, "aiplanner") as? Boolean ?: true

    @JvmStatic
    fun setCalendarIsExpand(isExpand: Boolean) {
        spUtil.putAValue("ai_planner_summary_calendar_is_expand", isExpand, "aiplanner")
    }

    /**
     * Returns 0L when the key is unset or holds a non-Long; setAiNotificationSwitch treats
     * anything at or below 0 as not yet recorded.
     */
    @JvmStatic
    fun getOldAIPlannerTime() = spUtil.getAValue("old_ai_planner_time", 0L, "aiplanner") as? Long ?: 0L

    @JvmStatic
    fun setOldAIPlannerTime(time: Long) {
        spUtil.putAValue("old_ai_planner_time", time, "aiplanner")
    }

    @JvmStatic
    fun getNewAIPlannerTime() = spUtil.getAValue("new_ai_planner_time", 0L, "aiplanner") as? Long ?: 0L

    @JvmStatic
    fun setNewAIPlannerTime(time: Long) {
        spUtil.putAValue("new_ai_planner_time", time, "aiplanner")
    }

    /** 获取系统AI通知总开关状态 */
    @JvmStatic
    fun getAiNotificationSwitch(): Int {
        // Returns off when the system key has never been written.
        return Settings.System.getInt(RomApplication.getInstance().contentResolver, "ai_notification_summary_enabled", SWITCH_OFF)
    }

    @JvmStatic
    fun setAiNotificationSwitch(value: Int) {
        // The system value is written before updateAutoPushAlert, because that method reads it
        // back to decide between starting and cancelling the alert.
        Settings.System.putInt(RomApplication.getInstance().contentResolver, "ai_notification_summary_enabled", value)
        updateAutoPushAlert()

        // Records the first enable time only once: switching on while the old time is 0 stores the
        // current epoch millis, and later enables keep that first stamp.
        if (value == SWITCH_ON && getOldAIPlannerTime() <= 0L) {
            setOldAIPlannerTime(Calendar.getInstance().timeInMillis)
        }

        val params: HashMap<String, String> = HashMap()
        params["switch_status"] = value.toString()
        // All setting setters share one event id, and switch_type tells them apart: 0 summary, 1
        // auto push and push times, 2 schedule, 3 to-do, 4 suggestions, 5 smart reply.
        params["switch_type"] = "0"
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_setting_click", params = params)
    }

    /** 获取系统AI桌面小组件开关状态 */
    @JvmStatic
    fun getDesktopIconSwitch() = spUtil.getAValue("ai_shortcut_enabled", SWITCH_OFF, "aiplanner") as? Int ?: SWITCH_OFF

    /**
     * Unlike the other switch setters, this one sends no tracking event and does not touch the
     * alert.
     */
    @JvmStatic
    fun setDesktopIconSwitch(value: Int) {
        spUtil.putAValue("ai_shortcut_enabled", value, "aiplanner")
    }

    /** 获取系统AI日程开关状态 */
    @JvmStatic
    fun getScheduleSwitch() = spUtil.getAValue("schedule_enabled", SWITCH_ON, "aiplanner") as? Int ?: SWITCH_ON

    @JvmStatic
    fun setScheduleSwitch(value: Int) {
        spUtil.putAValue("schedule_enabled", value, "aiplanner")
        val params: HashMap<String, String> = HashMap()
        params["switch_status"] = value.toString()
        params["switch_type"] = "2"
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_setting_click", params = params)
    }

    /** 获取系统AI待办开关状态 */
    @JvmStatic
    fun getTodoSwitch() = spUtil.getAValue("tu_do_enabled", SWITCH_ON, "aiplanner") as? Int ?: SWITCH_ON

    @JvmStatic
    fun setTodoSwitch(value: Int) {
        spUtil.putAValue("tu_do_enabled", value, "aiplanner")
        val params: HashMap<String, String> = HashMap()
        params["switch_status"] = value.toString()
        params["switch_type"] = "3"
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_setting_click", params = params)
    }

    /** 获取智能回复开关状态 */
    @JvmStatic
    fun getSmartReplySwitch() = spUtil.getAValue("ai_reply_enabled", SWITCH_ON, "aiplanner") as? Int ?: SWITCH_ON

    @JvmStatic
    fun setSmartReplySwitch(value: Int) {
        spUtil.putAValue("ai_reply_enabled", value, "aiplanner")
        val params: HashMap<String, String> = HashMap()
        params["switch_status"] = value.toString()
        params["switch_type"] = "5"
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_setting_click", params = params)
    }

    /** 获取智能建议开关状态 */
    @JvmStatic
    fun getSmartSuggestionSwitch() = spUtil.getAValue("ai_suggestions_enabled", SWITCH_ON, "aiplanner") as? Int ?: SWITCH_ON

    @JvmStatic
    fun setSmartSuggestionSwitch(value: Int) {
        spUtil.putAValue("ai_suggestions_enabled", value, "aiplanner")
        val params: HashMap<String, String> = HashMap()
        params["switch_status"] = value.toString()
        params["switch_type"] = "4"
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_setting_click", params = params)
    }

    /** 获取智能回复开启应用列表 */
    @JvmStatic
    fun getSmartReplyApps() = spUtil.getAValue("support_apps_smart_reply", "", "aiplanner") as? String ?: ""

    /**
     * The app list is kept as one opaque string with no parsing here; an unset or non-String value
     * reads as "".
     */
    @JvmStatic
    fun setSmartReplyApps(result: String) {
        spUtil.putAValue("support_apps_smart_reply", result, "aiplanner")
    }

    /** 自动推送总开关 */
    @JvmStatic
    fun getAutoPushSwitch(): Int {
        // Defaults to on, unlike the summary switch, which defaults to off, so until this key is
        // written the alert depends only on the summary switch.
        return Settings.System.getInt(RomApplication.getInstance().contentResolver, "ai_notify_brief_auto_push_enabled", SWITCH_ON)
    }

    @JvmStatic
    fun setAutoPushSwitch(value: Int) {
        // Written before updateAutoPushAlert so the alert decision sees the new value.
        Settings.System.putInt(RomApplication.getInstance().contentResolver, "ai_notify_brief_auto_push_enabled", value)
        updateAutoPushAlert()

        val params: HashMap<String, String> = HashMap()
        params["switch_status"] = value.toString()
        params["switch_type"] = "1"
        // Both times are read after the write, so the event carries the defaults "9:00" and
        // "21:00" when no time has been stored.
        params["switch_time1"] = getFirstSummaryTime()
        params["switch_time2"] = getSecondSummaryTime()
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_setting_click", params = params)
    }

    /** The next automatic run is scheduled while the summary and its auto push are on, at the push times stored. */
    private fun updateAutoPushAlert() {
        // Both switches must equal SWITCH_ON: summary 1 with auto push 0 cancels the alert, and so
        // does summary 0 with auto push 1.
        if (getAiNotificationSwitch() == SWITCH_ON && getAutoPushSwitch() == SWITCH_ON) {
            AIPlannerReminderManager.startAlert()
        } else {
            AIPlannerReminderManager.cancelAlert()
        }
    }

    /** 获取自动推送时间1 */
    @JvmStatic
    fun getFirstSummaryTime(): String {
        // A null and an empty system string both fall back to "9:00"; the stored text is returned
        // as is, without any format check.
        return Settings.System.getString(RomApplication.getInstance().contentResolver, "ai_notify_brief_first_summary_time")?.ifEmpty { "9:00" } ?: "9:00"
    }

    @JvmStatic
    fun setFirstSummaryTime(time: String) {
        Settings.System.putString(RomApplication.getInstance().contentResolver, "ai_notify_brief_first_summary_time", time)
        // Updating the alert here also means that changing a time while either switch is off leads
        // to cancelAlert rather than startAlert.
        updateAutoPushAlert()

        val params: HashMap<String, String> = HashMap()
        // The time setters always report switch_status "1", whatever the stored auto push switch
        // holds.
        params["switch_status"] = "1"
        params["switch_type"] = "1"
        params["switch_time1"] = getFirstSummaryTime()
        params["switch_time2"] = getSecondSummaryTime()
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_setting_click", params = params)
    }

    /** 获取自动推送时间2 */
    @JvmStatic
    fun getSecondSummaryTime(): String {
        // Same fallback as the first time, with "21:00" for both null and empty.
        return Settings.System.getString(RomApplication.getInstance().contentResolver, "ai_notify_brief_second_summary_time")?.ifEmpty { "21:00" } ?: "21:00"
    }

    @JvmStatic
    fun setSecondSummaryTime(time: String) {
        Settings.System.putString(RomApplication.getInstance().contentResolver, "ai_notify_brief_second_summary_time", time)
        updateAutoPushAlert()

        val params: HashMap<String, String> = HashMap()
        params["switch_status"] = "1"
        params["switch_type"] = "1"
        params["switch_time1"] = getFirstSummaryTime()
        params["switch_time2"] = getSecondSummaryTime()
        AIPlannerTrackHelper.onCommon(eventId = "ai_planner_summary_setting_click", params = params)
    }

    /** 获取AIPlanner数据 */
    @JvmStatic
    fun getSummaryData() = spUtil.getAValue("ai_planner_summary_data", "", "aiplanner") as? String ?: ""

    @JvmStatic
    fun setSummaryData(result: String) {
        // The summary is kept as one opaque string; it is not parsed here.
        spUtil.putAValue("ai_planner_summary_data", result, "aiplanner")
    }

    /** 获取AIPlanner数据最新获取日期 */
    @JvmStatic
    fun getLastDay() = spUtil.getAValue("ai_planner_summary_request_date", "", "aiplanner") as? String ?: ""

    @JvmStatic
    fun setLastDay(date: String) {
        spUtil.putAValue("ai_planner_summary_request_date", date, "aiplanner")
    }

    /** 摘要随机描述的索引值 */
    @JvmStatic
    fun getSummaryRandomIndex() = spUtil.getAValue("ai_planner_summary_random_description", 0, "aiplanner") as? Int ?: 0

    @JvmStatic
    fun setSummaryRandomIndex(count: Int) {
        spUtil.putAValue("ai_planner_summary_random_description", count, "aiplanner")
    }

    /** 日历最新查询的日期 */
    @JvmStatic
    fun getQueryLastDay() = spUtil.getAValue("ai_planner_summary_calendar_date", "", "aiplanner") as? String ?: ""

    @JvmStatic
    fun setQueryLastDay(date: String) {
        spUtil.putAValue("ai_planner_summary_calendar_date", date, "aiplanner")
    }

    /** 当前摘要的语种 */
    @JvmStatic
    fun getSummaryLanguage() = spUtil.getAValue("language", "English", "aiplanner") as? String ?: ""

    /**
     * getSummaryLanguage returns "English" when the key is unset, but "" when the stored value is
     * not a String.
     */
    @JvmStatic
    fun setSummaryLanguage(language: String) {
        spUtil.putAValue("language", language, "aiplanner")
    }

    /** 摘要未点击次数 */
    @JvmStatic
    fun getNotClickCount() = spUtil.getAValue("ai_planner_summary_not_click_count", 0, "aiplanner") as? Int ?: 0

    @JvmStatic
    fun setNotClickCount(count: Int) {
        // Stored as given, without a bounds check; the getter returns 0 when the key is unset.
        spUtil.putAValue("ai_planner_summary_not_click_count", count, "aiplanner")
    }

    /** 清空AIPlanner里面保存的SharedPreferences */
    @JvmStatic
    fun clearAllPreferences() {
        // Clears only the "aiplanner" group, so the Settings.System switches and push times stay
        // as they are and the alert is not updated.
        spUtil.clear("aiplanner")
    }

    @JvmStatic
    fun removePreference(key: String) {
        // Acts only on the "aiplanner" group and does not call updateAutoPushAlert.
        spUtil.remove(key, "aiplanner")
    }

    @JvmStatic
    fun getSwitchAsBoolean(key: String, default: Int = 0): Boolean {
        // Known keys go to their getters, so each uses its getter's default and ignores the
        // default argument: an unset "ai_reply_enabled" gives true because its getter defaults to
        // SWITCH_ON. Any other key is read from the group as an Int, and a missing or non-Int
        // value falls back to default, which counts as true only when it equals 1.
        return when (key) {
            "ai_reply_enabled" -> {
                getSmartReplySwitch() == SWITCH_ON
            }

            "ai_suggestions_enabled" -> {
                getSmartSuggestionSwitch() == SWITCH_ON
            }

            "ai_shortcut_enabled" -> {
                getDesktopIconSwitch() == SWITCH_ON
            }

            "ai_notification_summary_enabled" -> {
                // This key is read from Settings.System through its getter, not from the
                // preferences group.
                getAiNotificationSwitch() == SWITCH_ON
            }

            "tu_do_enabled" -> {
                getTodoSwitch() == SWITCH_ON
            }

            "schedule_enabled" -> {
                getScheduleSwitch() == SWITCH_ON
            }

            else -> {
                (spUtil.getAValue(key, default, "aiplanner") as? Int ?: default) == SWITCH_ON
            }
        }
    }
}
