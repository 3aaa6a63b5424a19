/*
 * Schedules the one-shot wake-up alarm that broadcasts the auto-execution action to
 * AIPlannerSummaryExecutionReceiver ahead of the planner's summary times. Each of two configured
 * HH:mm times becomes its next occurrence minus half an hour. The earlier result is taken and a
 * random 5 to 25 minutes is added, so the broadcast lands 25 to 5 minutes before that summary
 * time. startAlert and cancelAlert build the same action, receiver and request code 0, so cancel
 * removes what start set. Nothing is scheduled while either the auto-push or the AI notification
 * switch is 0.
 */
package com.oplus.rom.aiplanner.manager

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlarmManager.RTC_WAKEUP
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.oplus.rom.RomApplication
import com.oplus.rom.aiplanner.AIPlannerSummaryExecutionReceiver
import com.oplus.rom.aiplanner.design.IAlertReminder
import com.oplus.rom.settings.SettingSPUtil
import com.oplus.rom.utils.DebugLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.min

/**
 * context is the application instance, so this object does not pin an Activity.
 */
@SuppressLint("StaticFieldLeak")
object AIPlannerReminderManager : IAlertReminder {
    private const val TAG = "AIPlannerReminderManager"
    /**
     * Lead time subtracted from each summary time before the random offset is added.
     */
    private const val HALF_AN_HOUR_MILLIS = 1800000L  // 半小时的毫秒数
    /**
     * One minute; the unit of the random offset and of the alarm window.
     */
    private const val TIME_MILLIS = 1000 * 60L
    /**
     * Inclusive bounds, in minutes, of the random offset.
     */
    private const val NUMBER_5L = 5L
    private const val NUMBER_25L = 25L
    /**
     * Five-minute delivery window used when exact alarms are not permitted.
     */
    private const val WINDOW_MILLIS = 5 * TIME_MILLIS
    /**
     * Resolved through RomApplication on every access rather than stored.
     */
    private val context: Context
        get() = RomApplication.getInstance()

    /**
     * Next occurrence of the first configured summary time minus HALF_AN_HOUR_MILLIS, as epoch
     * milliseconds.
     */
    private fun getFirstNextTimeMillis(): Long {
        val notifyTime = SettingSPUtil.getFirstSummaryTime()
        DebugLog.d(TAG, "[getFirstNextTimeMillis] notify time :$notifyTime")
        // The setting must look like H:mm or HH:mm. Without a colon, parts[1] throws
        // IndexOutOfBoundsException, and non-digits make toInt throw NumberFormatException;
        // neither is caught here.
        val parts = notifyTime.split(":")
        val summaryHour = parts[0].toInt()
        val summaryMinute = parts[1].toInt()

        // 获取当前时间
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis
        DebugLog.d(TAG, "[getFirstNextTimeMillis], currentTime:${calendar.time}")

        // 设置当前时间为提醒时间
        calendar.set(Calendar.HOUR_OF_DAY, summaryHour)
        calendar.set(Calendar.MINUTE, summaryMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        var nextTime = calendar.timeInMillis - HALF_AN_HOUR_MILLIS

        // Example: a summary time of 21:00 gives a candidate of 20:30 today. At 20:40 that has
        // passed, so tomorrow's 20:30 is returned; at 20:00 today's 20:30 stands, and exact
        // equality also keeps today.
        if (currentTime > nextTime) {
            DebugLog.d(TAG, "[getFirstNextTimeMillis], today is past, wait NextDay")
            // Calendar.add rolls correctly across month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            nextTime = calendar.timeInMillis - HALF_AN_HOUR_MILLIS
        }
        DebugLog.d(TAG, "[getFirstNextTimeMillis], nextTime:${calendar.time}")
        return nextTime
    }

    /**
     * Same rule as getFirstNextTimeMillis, applied to the second configured summary time.
     */
    private fun getSecondNextTimeMillis(): Long {
        val notifyTime = SettingSPUtil.getSecondSummaryTime()
        DebugLog.d(TAG, "[getSecondNextTimeMillis] notify time :$notifyTime")
        val parts = notifyTime.split(":")
        val summaryHour = parts[0].toInt()
        val summaryMinute = parts[1].toInt()

        // 获取当前时间
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis
        DebugLog.d(TAG, "[getSecondNextTimeMillis], currentTime:${calendar.time}")

        // 设置当前时间为提醒时间
        calendar.set(Calendar.HOUR_OF_DAY, summaryHour)
        calendar.set(Calendar.MINUTE, summaryMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        var nextTime = calendar.timeInMillis - HALF_AN_HOUR_MILLIS

        if (currentTime > nextTime) {
            DebugLog.d(TAG, "[getSecondNextTimeMillis], today is past, wait NextDay")
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            nextTime = calendar.timeInMillis - HALF_AN_HOUR_MILLIS
        }
        DebugLog.d(TAG, "[getSecondNextTimeMillis], nextTime:${calendar.time}")
        return nextTime
    }

    override fun cancelAlert() {
        // Exceptions inside the block are logged and not rethrown.
        runCatching {
            DebugLog.d(TAG, "[cancelAlert] AIPlanner cancel reminder")
            // Action, receiver and request code 0 must match startAlert, because AlarmManager
            // cancels by matching the PendingIntent.
            val intent = Intent(context, AIPlannerSummaryExecutionReceiver::class.java)
            intent.action = "android.content.action.AI_PLANNER_SUMMARY_AUTO_EXECUTION"
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }.onFailure {
            DebugLog.d(TAG, "[cancelAlert] AIPlanner cancel reminder error", it)
        }
    }

    override fun getNextTimeMillis(): Long {
        // random on an inclusive LongRange picks any whole number of minutes from 5 to 25.
        val random = (NUMBER_5L..NUMBER_25L).random()
        // min compares absolute times, so a candidate due today wins over one moved to tomorrow.
        // Example: candidates of 07:30 tomorrow and 19:30 today, with random 12, give 19:42 today,
        // 18 minutes before a 20:00 summary.
        val notifyTimeMillis = min(getFirstNextTimeMillis(), getSecondNextTimeMillis()) + (TIME_MILLIS * random)
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        DebugLog.d(
            TAG,
            "[getNextTimeMillis] notify timeInMillis :${timeMillsToDate(notifyTimeMillis)}, millis :${
                timeMillsToDate(currentTimeMillis)
            }, random : $random"
        )
        return notifyTimeMillis
    }

    /**
     * 将时间转换为特定格式的日期字符串
     */
    @SuppressLint("SimpleDateFormat")
    private fun timeMillsToDate(timeStamp: Long): String {
        return runCatching {
            // Used only for log output; a formatting failure gives an empty string.
            SimpleDateFormat("MM.dd HH:mm").format(Date(timeStamp))
        }.getOrDefault("")
    }

    override fun startAlert() {
        // Either switch at 0 stops scheduling; an alarm that is already set is not cancelled here.
        if (SettingSPUtil.getAutoPushSwitch() == 0 || SettingSPUtil.getAiNotificationSwitch() == 0) {
            DebugLog.w(TAG, "[startAlert] AIPlanner not open switch")
            return
        }
        DebugLog.d(TAG, "[startAlert] AIPlanner start reminder")
        val intent = Intent(context, AIPlannerSummaryExecutionReceiver::class.java)
        intent.action = "android.content.action.AI_PLANNER_SUMMARY_AUTO_EXECUTION"
        // FLAG_UPDATE_CURRENT with the same request code reuses one PendingIntent, so a new
        // setExact or setWindow replaces any alarm already set with it.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alertTime = getNextTimeMillis()
        DebugLog.d(TAG, "[startAlert] start setRepeating ${Calendar.getInstance().time}")
        // When exact alarms are not permitted, the broadcast may arrive anywhere within
        // WINDOW_MILLIS after alertTime.
        if (alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(RTC_WAKEUP, alertTime, pendingIntent)
            DebugLog.d(TAG, "[startAlert] AIPlanner start reminder used setExact")
        } else {
            alarmManager.setWindow(RTC_WAKEUP, alertTime, WINDOW_MILLIS, pendingIntent)
            DebugLog.d(TAG, "[startAlert] AIPlanner start reminder used setWindow")
        }
    }

}
