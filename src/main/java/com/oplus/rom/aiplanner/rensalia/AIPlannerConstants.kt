/*
 * Groups the string keys and integer codes the planner engine shares: request field names,
 * response JSON keys and result codes, card display keys, date patterns and the extra settings
 * sent with a summary request.
 */
package com.oplus.rom.aiplanner.rensalia

object AIPlannerConstants {
    object Request {
        const val TITLE = "title"
        const val DO_TIME = "dtstart"
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
        const val CONTENT = "content"
        const val LOCATION = "location"
        const val STAR = "star"
        const val RRULE = "rrule"
        const val COLOR = "color"
    }
    object Response {

        /**
         * These are the codes handed to AIPlannerCallback.onFailure, and they are not ordered by
         * value; under a process failure the engine passes the server's specificCode through
         * unchanged, so a callback may see numbers not listed here.
         */
        object ResponseCode {
            const val RESULT_SUCCESS = 0
            const val ERROR_CODE_PROCESSING = 1
            const val ERROR_CODE_NETWORK = 2
            /**
             * *敏感内容.
             */
            const val ERROR_CODE_SENSITIVE = 3
            /**
             * 服务异常.
             */
            const val ERROR_CODE_SERVER = 4
            /**
             * 其他失败.
             */
            const val ERROR_CODE_OTHER = 5
            /**
             * 没有网络.
             */
            const val ERROR_CODE_NO_NETWORK = 6
            /**
             * *超时.
             */
            const val ERROR_CODE_TIMEOUT = 7
            /**
             * *繁忙.
             */
            const val ERROR_CODE_BUSY = 8
            /**
             * 反控，端上断开了推理
             */
            const val ERROR_CODE_CANCEL = 9
            /**
             * 不支持的语言.
             */
            const val ERROR_CODE_UN_SUPPORT_LANGUAGE = 10

            const val ERROR_CODE_NOT_JSON = 15

            const val CANNOT_UNDERSTAND = 19
            /**
             * AI速览3图失败
             */
            const val IMAGE3_FAILED = 18
            /**
             * 不支持自动化
             */
            const val UNSUPPORTED_AUTOMATIC = 17
            /**
             * 功能下线
             */
            const val FUNCTION_REMOVAL = 99
        }

        /**
         * AIPlannerEngine.handleResult reads these keys from the top-level response JSON; CODE
         * holds the rensalia code that convertCode maps, and SPECIFIC_CODE holds the detail used
         * when that code is a process failure.
         */
        const val REQUEST_ID = "requestId"

        const val MESSAGE = "msg"

        const val CODE = "code"

        const val SPECIFIC_CODE = "specificCode"

        const val REFUSE_CODE = "refuseCode"

        /**
         * DATA names the nested object that holds CARD_DATA, the card array given to onSuccess,
         * and the notice count, which defaults to 0 when absent.
         */
        const val DATA = "data"

        const val CARD_DATA = "card_data"

        const val NOTICE_NUMBER_BEFORE_PROCESSING = "notice_number_before_processing"
    }

    /**
     * Keys for the card shown to the user; several content keys pair with a SHOW_ flag, such as
     * TIPS_CONTENT with SHOW_TIPS, and TITLE's string differs from its name.
     */
    object SeedlingKey {
        const val SHOW_CAPSULE_TITLE = "show_capsule_title"
        const val CAPSULE_TITLE = "capsule_title"
        const val CAPSULE_ICON = "capsule_icon"
        const val SHOW_PROGRESS = "show_progress"
        const val SHOW_FAIL = "show_fail"
        const val SHOW_ICON = "show_icon"
        const val TITLE = "ai_brief_card_title"
        const val TIPS_CONTENT = "tips_content"
        const val SHOW_TIPS = "show_tips"
        const val SUB_CONTENT = "sub_content"
        const val SHOW_SUB_CONTENT = "show_sub_content"
        const val CONTENT = "content"
        const val SHOW_CONTENT = "show_content"
        const val CHECK_BUTTON_TEXT = "check_button_text"
        const val SHOW_CHECK_BUTTON = "show_check_button"
        const val DEEPLINK_URI = "deeplink_uri"
        const val SHOW_EXPANDED_RESULT = "show_expanded_result"
        const val STATUSBAR_END = "statusbar_end"
        const val SHOW_STATUSBAR_TEXT_END = "show_statusbar_text_end"
        const val SHOW_ADD = "show_add"
        const val INIT_DATA = "initData"
    }

    /**
     * Date patterns in Java date-pattern letter syntax, where MM is month and mm is minute, so
     * DATE_FORMAT_DEFAULT leaves out the year and DATE_FORMAT_MINUTE includes it.
     */
    object Date {
        const val DATE_FORMAT_DEFAULT = "MM.dd HH:mm"
        const val DATE_FORMAT_DAY = "yyyyMMdd"
        const val DATE_FORMAT_MINUTE = "yyyy.MM.dd HH:mm"
    }

    /**
     * Keys of the extra JSON that processSummary builds from user settings and sends with each
     * summary request that has data.
     */
    object ExtraData {
        const val AI_SUGGEST_STATE = "ai_suggest_state"
        const val AUTO_REPLY_BUTTON = "auto_reply_button"
        const val SETTING_LANGUAGE = "setting_language"
        const val FUTURE_24_HOURS_EVENTS_INFORMATION = "future_24_hours_events_information"
    }

    const val MAX_DATE = 7

}
