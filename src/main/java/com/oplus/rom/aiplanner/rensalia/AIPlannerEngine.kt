/*
 * Runs a planner summary request inside a coroutine: it gathers user settings and upcoming events
 * into an extra JSON, sends that with the summary bytes through PlannerClient, and reports the
 * parsed outcome to an AIPlannerCallback. A shared Timer arms a local timeout before the client
 * call and cancels it afterwards. If the timeout fires first, it flags the run and stops the
 * client, which turns a later error response into ERROR_CODE_TIMEOUT. Response codes are mapped
 * onto AIPlannerConstants result codes, and destroy has to be the last call.
 */
package com.oplus.rom.aiplanner.rensalia

import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.rom.RomApplication
import com.oplus.rom.aiplanner.CoroutineUtils
import com.oplus.rom.aiplanner.rensalia.client.PlannerClient
import com.oplus.rom.aiplanner.manager.ScheduleDataHelper
import com.oplus.rom.aiplanner.track.AIPlannerTrackHelper
import com.oplus.rom.settings.ChooseLanguagePreferenceFragment
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog
import org.json.JSONArray
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class AIPlannerEngine(val isAuto: Boolean, var callback: AIPlannerCallback?) {

    companion object {
        private const val TAG = "AIPlannerEngine"
        /**
         * The local timeout is 120000 ms, which is two minutes, measured from just before the
         * client call.
         */
        private const val LOCAL_TIMEOUT = 120000L
        private const val LANGUAGE_DEFAULT = "en-US"
    }

    /**
     * The client is created on first use, so an engine destroyed before any request still builds a
     * client just to stop it.
     */
    private val client: PlannerClient by lazy {
        PlannerClient(RomApplication.getInstance())
    }
    /**
     * Only the latest request's task and timeout flag are held, so overlapping processSummary
     * calls share them.
     */
    private var timerTask: TimerTask? = null
    private var isLocalTimeout: Boolean = false
    private val timer = Timer()

    fun processSummary(summaryData: ByteArray?) {
        CoroutineUtils.runInCoroutineScope {
            val startTime = System.currentTimeMillis()
            // The flag is cleared for each request so that a timeout from an earlier run does not
            // relabel this run's error.
            isLocalTimeout = false
            if (summaryData == null) {
                callback?.onFailure(AIPlannerConstants.Response.ResponseCode.IMAGE3_FAILED)
                DebugLog.e(TAG, "[processSummary] fail, summaryData is null")
                return@runInCoroutineScope
            }
            val extraJson = JSONObject().apply {
                val aiSuggest = SettingSPUtil.getSmartSuggestionSwitch() == 1
                put(AIPlannerConstants.ExtraData.AI_SUGGEST_STATE, aiSuggest)
                put(AIPlannerConstants.ExtraData.AUTO_REPLY_BUTTON, SettingSPUtil.getSmartReplySwitch() == 1)
                // A summary language missing from the map falls back to a list holding only the
                // default, and an empty list also ends at the default through getOrNull.
                val languages = ChooseLanguagePreferenceFragment.LANGUAGE_DISPLAY_MAP.getOrDefault(
                    SettingSPUtil.getSummaryLanguage(),
                    listOf(LANGUAGE_DEFAULT)
                )
                val language = languages.getOrNull(0) ?: LANGUAGE_DEFAULT
                DebugLog.d(TAG, "[processSummary] SETTING_LANGUAGE : $language")
                put(AIPlannerConstants.ExtraData.SETTING_LANGUAGE, language)
                val scheduleSwitch = SettingSPUtil.getScheduleSwitch() == 1
                // With the schedule switch off, or with no events returned, an empty JSONArray is
                // sent instead of leaving the key out.
                val events = if (scheduleSwitch) ScheduleDataHelper.fetch24HourEvents() else null
                DebugLog.d(TAG, "[processSummary] fetch24HourEvents events: ${events?.length()}")
                put(AIPlannerConstants.ExtraData.FUTURE_24_HOURS_EVENTS_INFORMATION, events ?: JSONArray())
            }
            // The timer is armed before the client call so that it covers the whole request, and
            // it is cancelled as soon as the call returns.
            runTiming()
            DebugLog.d(TAG, "[processSummary] request api start")
            val result = client.processSummary(summaryData, extraJson.toString())
            DebugLog.d(TAG, "[processSummary] request api finish")
            timerTask?.cancel()
            val json = result?.jsonStr
            if (result == null || json.isNullOrEmpty()) {
                DebugLog.e(TAG, "[processSummary] fail, result or json is null")
                callback?.onFailure(AIPlannerConstants.Response.ResponseCode.ERROR_CODE_OTHER)
                return@runInCoroutineScope
            }
            // Unparsable text is reported as ERROR_CODE_OTHER, the same as an empty result.
            val root = runCatching { JSONObject(json) }.getOrElse {
                DebugLog.e(TAG, "[processSummary] fail, json is invalid")
                callback?.onFailure(AIPlannerConstants.Response.ResponseCode.ERROR_CODE_OTHER)
                return@runInCoroutineScope
            }
            if (root.handleResult()) {
                return@runInCoroutineScope
            }
            val data = root.optJSONObject(AIPlannerConstants.Response.DATA)
            // Missing data or a missing count gives 0, and a missing card array gives onSuccess a
            // null.
            val noticeNumber = data?.optInt(AIPlannerConstants.Response.NOTICE_NUMBER_BEFORE_PROCESSING, 0) ?: 0
            // Tracking is uploaded only on the success path.
            statisticUpload(startTime)
            callback?.onSuccess(noticeNumber, data?.optJSONArray(AIPlannerConstants.Response.CARD_DATA))
            DebugLog.d(TAG, "[processSummary] process finish, cost ${System.currentTimeMillis() - startTime}ms")
        }
    }

    /**
     * Returns true after reporting a failure, so the caller stops; false means the mapped code was
     * RESULT_SUCCESS and card handling may go on.
     */
    private fun JSONObject.handleResult(): Boolean {
        val code = this.optInt(AIPlannerConstants.Response.CODE)
        val specificCode = this.optInt(AIPlannerConstants.Response.SPECIFIC_CODE)
        val refuseCode = this.optInt(AIPlannerConstants.Response.REFUSE_CODE)
        val requestId = this.optString(AIPlannerConstants.Response.REQUEST_ID)
        val errorCode = convertCode(code, specificCode)
        if (errorCode != AIPlannerConstants.Response.ResponseCode.RESULT_SUCCESS) {
            val msg = this.optString(AIPlannerConstants.Response.MESSAGE)
            DebugLog.d(
                TAG, "[process] fail, code: $code, specificCode:$specificCode, " +
                        "refuseCode:$refuseCode, requestId: $requestId, message: $msg"
            )
            // A local timeout wins over the server's code: if, say, the response carries
            // kErrorNoNeed after the stop, the callback still gets ERROR_CODE_TIMEOUT rather than
            // ERROR_CODE_CANCEL.
            if (isLocalTimeout) {
                callback?.onFailure(AIPlannerConstants.Response.ResponseCode.ERROR_CODE_TIMEOUT, refuseCode)
            } else {
                callback?.onFailure(errorCode, refuseCode)
            }
            return true
        }
        return false
    }

    /**
     * A missing specificCode reads as 0 through optInt, so a process failure carrying specificCode
     * 0 maps to RESULT_SUCCESS. Any unlisted rensalia code becomes ERROR_CODE_OTHER.
     */
    fun convertCode(rensaliaCode: Int, specificCode: Int): Int {
        DebugLog.d(TAG, "[convertCode] rensaliaCode is $rensaliaCode, specificCode is $specificCode")
        val plannerCode: Int = when (rensaliaCode) {
            ErrorCode.kErrorNone.value() -> AIPlannerConstants.Response.ResponseCode.RESULT_SUCCESS
            ErrorCode.kErrorTimeOut.value() -> AIPlannerConstants.Response.ResponseCode.ERROR_CODE_TIMEOUT
            ErrorCode.kErrorNoInternet.value() -> AIPlannerConstants.Response.ResponseCode.ERROR_CODE_NO_NETWORK
            ErrorCode.kErrorNoNeed.value() -> AIPlannerConstants.Response.ResponseCode.ERROR_CODE_CANCEL
            // The detail code passes through unchanged, so specificCode 3 reaches the callback as
            // ERROR_CODE_SENSITIVE.
            ErrorCode.kErrorProcessFail.value() -> specificCode
            else -> AIPlannerConstants.Response.ResponseCode.ERROR_CODE_OTHER
        }
        return plannerCode

    }

    /**
     * Schedules a one-shot task that, after LOCAL_TIMEOUT, marks the timeout and stops the client
     * from the Timer's thread; timerTask keeps it so that processSummary can cancel it.
     */
    private fun runTiming() {
        val task = object : TimerTask() {
            override fun run() {
                DebugLog.d(TAG, "[processSummary] [timerTask] run, local is Timeout ")
                isLocalTimeout = true
                client.stop()
                timerTask = null
            }
        }
        timerTask = task
        timer.schedule(task, LOCAL_TIMEOUT)
    }

    private fun statisticUpload(startTime: Long) {
        // runCatching keeps a tracking failure from stopping the success callback.
        runCatching {
            val track: HashMap<String, String> = HashMap()
            // upload_type is 0 for automatic runs and 1 otherwise; the result and error fields are
            // fixed at 0 because this runs only after success.
            track["upload_type"] = if (isAuto) "0" else "1"
            track["result_type"] = "0"
            track["error_code"] = "0"
            track["refused_type"] = "0"
            track["cost_time"] = (System.currentTimeMillis() - startTime).toString()
            AIPlannerTrackHelper.onCommon(
                eventId = "ai_planner_summary_upload", params = track
            )
        }
    }

    fun destroy() {
        // Nulling the callback silences any request still in flight, whose results then go
        // nowhere.
        callback = null
        timerTask?.cancel()
        // A cancelled java.util.Timer cannot schedule again, so a later processSummary would throw
        // IllegalStateException in runTiming.
        timer.cancel()
        client.stop()
        client.destroy()
    }
}
