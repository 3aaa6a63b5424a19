/*
 * Constant strings and numbers shared by the settings screens, grouped into nested objects by
 * role: preference keys, default values, stored-data keys with the file name "aiplanner", Android
 * settings intent actions, a permission name and a dialog id. Nothing here holds state. Callers
 * read the constants directly, so changing a string value changes the key under which data or
 * preferences are found.
 */
package com.oplus.rom.settings

object SettingsConstants {
    /**
     * Preference and component identifiers; some names start with PRF and others with PRE, so
     * search for both when looking for a key.
     */
    object KEY {
        const val PRF_KEY_AUTO_PUSH_SWITCH = "key_auto_push_switch"
        const val PRF_KEY_AI_ITEM = "ai_item"
        const val PRF_KEY_AI_SUGGESTIONS = "ai_suggestions"
        const val PRF_KEY_AI_REPLY = "ai_reply"
        const val PRF_KEY_AI_SHORTCUT = "ai_shortcut"
        const val PRF_KEY_SCREEN_ZOOM_FOOTER = "screen_zoom_footer"
        const val PRF_KEY_LANGUAGE_ITEM = "language_item"
        const val PRF_KEY_LANGUAGE_SELECT = "language_select"
        const val PRF_KEY_PERSONAL_INFO = "personal_info"
        const val PRF_KEY_PRIVACY = "privacy"
        const val PRF_KEY_ABOUT_AI_SUMMARY = "about_ai_summary"
        const val PRF_KEY_SUMMARY_CONTENT = "summary_content"
        const val PRF_KEY_DESC = "key_desc"
        const val PRF_KEY_SCHEDULE = "schedule"
        const val PRF_KEY_JUMP_NOTIFICATION = "jump_notification"
        const val PRF_KEY_SHORTCUT_ITEM = "ai_shortcut_item"
        const val PRF_KEY_AUTO_PUSH = "pre_key_auto_push"
        const val PRF_KEY_FIRST_SUMMARY = "first_summary"
        const val PRF_KEY_SECOND_SUMMARY = "second_summary"
        const val PRF_KEY_FIRST_SUMMARY_SHOW_TIME = "first_summary_show_time"
        const val PRF_KEY_SECOND_SUMMARY_SHOW_TIME = "second_summary_show_time"
        const val PRF_KEY_TO_DO = "to_do"

        const val PRE_KEY_AI_NOTIFICATION_SUMMARY = "key_ai_notification_summary"
        const val PRE_KEY_SERVICES_APP = "key_service_application"

        /**
         * The component name uses the flattened "package/class" form, and its package part must
         * stay equal to ROM_SERVER_PACKAGE_NAME.
         */
        const val ROM_SERVER_PACKAGE_NAME = "com.oplus.rom.server"
        const val ROM_SERVER_COMPONENT_NAME = "com.oplus.rom.server/com.oplus.rom.server.aiplanner.AIPlannerNotificationListenerService"

        const val PACKAGE = "package"

        const val TYPE_SLIDE_BAR_PANEL = 2314
    }

    /**
     * Together these give a default time of 12:00, with hour 12 and minute 0.
     */
    object VALUE {
        const val DEFAULT_SUMMARY_HOUR = 12

        const val DEFAULT_SUMMARY_MINUTE = 0
    }

    /**
     * Keys grouped with the file name "aiplanner", under which values are kept; renaming a key
     * leaves values stored under the old key unread.
     */
    object SP {
        const val FILE_NAME = "aiplanner"
        const val LANGUAGE = "language"
        const val AI_SUGGESTIONS_ENABLED = "ai_suggestions_enabled"
        const val AI_REPLY_ENABLED = "ai_reply_enabled"
        const val AI_SHORTCUT_ENABLED = "ai_shortcut_enabled"
        const val AI_PLANNER_PRIVACY_POLICY = "ai_planner_privacy_policy"
        const val SCHEDULE_ENABLED = "schedule_enabled"
        const val AUTO_PUSH_ENABLED = "ai_notify_brief_auto_push_enabled"
        const val AI_NOTIFICATION_SUMMARY_ENABLED = "ai_notification_summary_enabled"
        const val FIRST_SUMMARY_TIME = "ai_notify_brief_first_summary_time"
        const val SECOND_SUMMARY_TIME = "ai_notify_brief_second_summary_time"
        /**
         * Times are stored as text in 24-hour "hour:minute" form with no leading zero on the hour,
         * as in "9:00" and "21:00", so parsers must accept one- and two-digit hours.
         */
        const val FIRST_TIME_DEFAULT = "9:00"
        const val SECOND_TIME_DEFAULT = "21:00"
        const val TU_DO_ENABLED = "tu_do_enabled"
        const val OLD_AI_PLANNER_TIME = "old_ai_planner_time"
        const val NEW_AI_PLANNER_TIME = "new_ai_planner_time"

        const val AI_PLANNER_SUMMARY_DATA = "ai_planner_summary_data"
        const val AI_PLANNER_SUMMARY_REQUEST_DATE = "ai_planner_summary_request_date"
        const val AI_PLANNER_SUMMARY_RANDOM_DESCRIPTION = "ai_planner_summary_random_description"
        const val AI_PLANNER_SUMMARY_CALENDAR_DATE = "ai_planner_summary_calendar_date"
        const val AI_PLANNER_SUMMARY_CALENDAR_IS_EXPAND = "ai_planner_summary_calendar_is_expand"
        const val AI_PLANNER_SUMMARY_NOT_CLICK_COUNT = "ai_planner_summary_not_click_count"
        const val SUPPORT_APPS_SMART_REPLY = "support_apps_smart_reply"
        const val DEFAULT_DATA_VALUE = -1
    }

    /**
     * These strings match the Android platform settings actions for the notification listener list
     * and for the detail screen of one listener.
     */
    object ACTION {
        const val ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
        const val ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS = "android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS"
    }

    object Permision {
        const val PERMISSION_SAFE_SECURITY = "com.oplus.permission.safe.SECURITY"
    }

    object DialogID {
        const val DLG_PERMISSION_GUIDE_SETTINGS = 2055
    }
}
