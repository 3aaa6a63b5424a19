/*
 * Singleton auto-push variant of BaseAIPlannerManager that turns summary results into user
 * notifications and holds a wake lock during a run. onStart acquires the wake lock. onSuccess and
 * onFailure each post a notification, then call destroy, which runs the base teardown and then
 * releases the lock. They then clear BindServiceManager's cache: fully (true) on success and with
 * false on failure. isStartUpload allows a new run only when engine is null and START_INTERVAL has
 * passed since lastStartTimes. SettingSPUtil keeps the summary time range and a once-per-day
 * counter between runs.
 */
package com.oplus.rom.aiplanner.manager

import android.annotation.SuppressLint
import com.oplus.rom.R
import com.oplus.rom.aiplanner.PowerMangerHelper
import com.oplus.rom.aiplanner.ToastUtil
import com.oplus.rom.aiplanner.notifcation.NotificationContentWrapper
import com.oplus.rom.aiplanner.notifcation.Notifications
import com.oplus.rom.aiplanner.rensalia.AIPlannerConstants.Response.ResponseCode
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import org.json.JSONArray

object AIPlannerAutoPushManager : BaseAIPlannerManager() {

    /**
     * 校验请求时间，次数处理
     */
    private fun checkRequestDate() {
        val calendar = Calendar.getInstance()
        val today = timeMillsToDate(calendar, "yyyyMMdd")
        val lastDate = SettingSPUtil.getLastDay()
        // Runs once per calendar day. The first call on a new day stores the day as yyyyMMdd and
        // adds one to the not-click counter, so a count of 2 becomes 3. Later calls on the same
        // day find today equal to lastDate and change nothing.
        if (today != lastDate) {
            SettingSPUtil.setLastDay(today)
            val count = SettingSPUtil.getNotClickCount() + 1
            SettingSPUtil.setNotClickCount(count)
            DebugLog.d(tag, "[checkRequestDate] date = $today, count = $count")
        }
    }

    /**
     * 异常错误码处理
     */
    fun handleErrorCode(errorCode: Int) {
        // Maps each response code to the notification it posts. Sensitive content, both network
        // codes, IMAGE3_FAILED and any unlisted code share the same failure title and differ only
        // in the body string.
        when (errorCode) {
            ResponseCode.ERROR_CODE_SENSITIVE -> {
                val title = context.getString(R.string.ai_summary_error_notification_fail)
                val content = context.getString(R.string.ai_summary_error_rejection)
                val wrapper = NotificationContentWrapper(title, content)
                Notifications.sendFailedNotification(errorCode, wrapper)
            }

            ResponseCode.ERROR_CODE_NO_NETWORK, ResponseCode.ERROR_CODE_NETWORK -> {
                val title = context.getString(R.string.ai_summary_error_notification_fail)
                val content = context.getString(R.string.ai_summary_error_network)
                val wrapper = NotificationContentWrapper(title, content)
                Notifications.sendFailedNotification(errorCode, wrapper)
            }

            ResponseCode.ERROR_CODE_UN_SUPPORT_LANGUAGE -> {
                // Here the generic failure string is passed as the title argument and no body is
                // built.
                val content = context.getString(R.string.ai_summary_error_notification_fail)
                Notifications.sendUnSupportLanguageNotification(content)
            }

            ResponseCode.IMAGE3_FAILED -> {
                val title = context.getString(R.string.ai_summary_error_notification_fail)
                val content = context.getString(R.string.ai_summary_error_low_notification_v2)
                val wrapper = NotificationContentWrapper(title, content)
                Notifications.sendFailedNotification(errorCode, wrapper)
            }

            // Function removal uses its own notification and takes no strings from here.
            ResponseCode.FUNCTION_REMOVAL -> Notifications.sendFunctionRemovalNotification()
            else -> {
                val title = context.getString(R.string.ai_summary_error_notification_fail)
                val content = context.getString(R.string.ai_summary_error_retry_notification_manager)
                val wrapper = NotificationContentWrapper(title, content)
                Notifications.sendFailedNotification(errorCode, wrapper)
            }
        }
    }

    /**
     * 发送总结成功通知，包含时间范围与通知数量
     */
    fun sendSummarySuccessNotification(notices: Int) {
        val oldAIPlannerTime = SettingSPUtil.getOldAIPlannerTime()
        val newAIPlannerTime = SettingSPUtil.getNewAIPlannerTime()
        val oldCalendar = Calendar.getInstance().apply {
            time = Date(oldAIPlannerTime)
        }
        val newCalendar = Calendar.getInstance().apply {
            time = Date(newAIPlannerTime)
        }
        // When both ends fall in the same year the year is dropped, so the range shows only month,
        // day and time. Across a year boundary both ends carry the full year.
        val dateFormat =
            if (oldCalendar.get(Calendar.YEAR) == newCalendar.get(Calendar.YEAR)) {
                "MM.dd HH:mm"
            } else {
                "yyyy.MM.dd HH:mm"
            }
        // notices selects the plural form and is also the second format argument, after the
        // formatted range. If formatting fails, each end becomes an empty string and the range
        // reads " - ".
        Notifications.sendSummarySuccessNotification(
            title = context.getString(R.string.ai_summary_title),
            content = context.resources.getQuantityString(
                R.plurals.ai_summary_mumber,
                notices,
                "${timeMillsToDate(oldCalendar, dateFormat)} - ${timeMillsToDate(newCalendar, dateFormat)}",
                notices
            )
        )
    }

    override fun startUpload(summaryData: ByteArray?) {
        super.startUpload(summaryData)
    }

    override fun checkOnStart(): Boolean {
        return super.checkOnStart()
    }

    /**
     * Base teardown runs first, then the wake lock taken in onStart is released. Because onSuccess
     * and onFailure both call this, the lock is let go on both outcomes.
     */
    override fun destroy() {
        super.destroy()
        PowerMangerHelper.releaseWakeLock()
    }

    override val tag: String = "AIPlannerAutoPushManager"

    override fun isAuto(): Boolean = true

    override fun isStartUpload(): Boolean {
        if (engine != null) {
            DebugLog.i(tag, "[start] AIPlanner is working, return, engine not null")
            ToastUtil.show(R.string.ai_summary_error_generating)
            return false
        }
        // Because of abs, a lastStartTimes ahead of the current clock also blocks until the gap
        // exceeds START_INTERVAL. Both refusals show the same generating toast and return false.
        if (abs(System.currentTimeMillis() - lastStartTimes) < START_INTERVAL) {
            DebugLog.i(tag, "[start] AIPlanner last start is closing, return")
            ToastUtil.show(R.string.ai_summary_error_generating)
            return false
        }
        return true
    }

    /**
     * The error notification is posted before destroy releases the wake lock. The cache clear then
     * passes false, unlike the true used on success.
     */
    override fun onFailure(errorCode: Int, refuseCode: Int) {
        handleErrorCode(errorCode)
        destroy()
        BindServiceManager.clearCacheData(false)
    }

    /**
     * The wake lock is acquired with no timeout, hence the suppressed lint warning; destroy is
     * where it is released.
     */
    @SuppressLint("WakelockTimeout")
    override fun onStart() {
        DebugLog.d(tag, "[onStart]")
        // 设置唤醒锁
        PowerMangerHelper.acquireWakeLock()
    }

    /**
     * Bumps the daily counter and posts the success range while the wake lock is still held, then
     * tears down and clears the cache with true.
     */
    override fun onSuccess(notices: Int, data: JSONArray?) {
        checkRequestDate()
        sendSummarySuccessNotification(notices)
        destroy()
        BindServiceManager.clearCacheData(true)
    }

    /**
     * 将时间转换为特定格式的日期字符串
     */
    @SuppressLint("SimpleDateFormat")
    fun timeMillsToDate(calendar: Calendar, dateFormat: String): String {
        // Builds a new SimpleDateFormat on each call, using the default locale and time zone. An
        // invalid pattern returns an empty string instead of throwing.
        return runCatching {
            SimpleDateFormat(dateFormat).format(calendar.time)
        }.getOrDefault("")
    }

}
