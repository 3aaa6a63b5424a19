/*
 * Gathers the string constants for statistics events: event identifiers, parameter key names and a
 * few fixed parameter values. The names match what AIPlannerTrackHelper.onCommon takes: an event
 * id string and a map from key strings to value strings.
 */
package com.oplus.rom.aiplanner.track

object AIPlannerTrackConstant {
    /**
     * Event identifiers. Each value is the lowercase snake_case form of its constant name.
     */
    object EventId {
        const val AI_PLANNER_SUMMARY_UPLOAD = "ai_planner_summary_upload"
        const val AI_PLANNER_SUMMARY_SETTING_CLICK = "ai_planner_summary_setting_click"
        const val AI_PLANNER_SUMMARY_PRIVACY_CLICK = "ai_planner_summary_privacy_click"
        const val AI_PLANNER_SUMMARY_PRIVACY_EXPO = "ai_planner_summary_privacy_expo"
        const val AI_PLANNER_SUMMARY_PERMISSION_CLICK =
            "ai_planner_summary_permission_click"
        const val AI_PLANNER_SUMMARY_PERMISSION_EXPO =
            "ai_planner_summary_permission_expo"
        const val AI_PLANNER_SUMMARY_DETAIL_LAUNCH = "ai_planner_summary_detail_launch"
        const val AI_PLANNER_SUMMARY_DETAIL_EXPO = "ai_planner_summary_detail_expo"
        const val AI_PLANNER_SUMMARY_DETAIL_EVENT_CLICK =
            "ai_planner_summary_detail_event_click"
        const val AI_PLANNER_SUMMARY_DETAIL_REPLY_CLICK =
            "ai_planner_summary_detail_reply_click"
    }

    /**
     * Key names for the params map. As with the event ids, each string is the lowercase form of
     * its constant name.
     */
    object Key {
        const val EVENT_ID = "event_id"
        const val APP_PKG_NAME = "app_pkg_name"
        const val UPLOAD_TYPE = "upload_type"
        const val PERMISSION_NAME = "permission_name"
        const val EVENT_TYPE = "event_type"
        const val RESULT_TYPE = "result_type"
        const val AGREE_PERMISSION_NAME = "agree_permission_name"
        const val REFUSED_TYPE = "refused_type"
        const val REFUSE_PERMISSION_NAME = "refuse_permission_name"
        const val CLICK_TYPE = "click_type"
        const val SWITCH_TYPE = "switch_type"
        const val SWITCH_STATUS = "switch_status"
        const val ENTER_TYPE = "enter_type"
        const val COST_TIME = "cost_time"
        const val ERROR_CODE = "error_code"
        const val REPLY_ID = "reply_id"
        const val SWITCH_TIME1 = "switch_time1"
        const val SWITCH_TIME2 = "switch_time2"
    }

    /**
     * Fixed parameter values, kept as strings because the params map holds only String values.
     */
    object Value{
        const val NOTIFICATION = "NOTIFICATION"
        const val NOTIFICATION_LIST = "NOTIFICATION_LIST"
        const val CALENDAR = "CALENDAR"
        /**
         * Result codes are the strings "0" for success and "1" for failure, not numbers or
         * booleans.
         */
        const val SUCCESS = "0"
        const val FAILURE = "1"
    }
}
