/*
 * Arms and cancels a one-shot wake-up alarm for the next local midnight that delivers to
 * BatteryAlarmReceiver. Both methods build the same PendingIntent, with request code 0 and the
 * same explicit intent, so cancelAlert matches what startAlert set and each new setExact or
 * setWindow call replaces the previous alarm. The receiver calls startAlert again on each
 * delivery, which turns the one-shot alarm into a daily cycle.
 */
package com.oplus.rom.batterystat

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.oplus.rom.utils.DebugLog
import java.util.Calendar

object PowerAlarmManager {
    const val TAG = "PowerAlarmManager"
    private const val ALARM_WINDOW_MS = 300000L // 5分钟
    fun cancelAlert(context: Context) {
        try {
            DebugLog.d(TAG, "[cancelAlert]  cancel reminder")
            val intent = Intent(context, BatteryAlarmReceiver::class.java)
            val pending =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.cancel(pending)
        } catch (e: Throwable) {
            DebugLog.d(TAG, "[cancelAlert]  cancel reminder error", e)
        }
    }

    fun startAlert(context: Context) {
        DebugLog.d(TAG, "[startAlert]  start reminder")
        var intent = Intent(context, BatteryAlarmReceiver::class.java)
        val pending =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Example: at 23:30 on day N, adding one day and zeroing hour, minute and second gives
        // 00:00:00 on day N+1; the milliseconds are kept from the current time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.DAY_OF_YEAR, 1)   // 明天
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        DebugLog.d(TAG, "[startAlert] start setRepeating ${Calendar.getInstance().time}")
        // Without exact-alarm permission, the fallback window of 300,000 ms lets the alarm fire
        // anywhere from midnight to 00:05.
        if (am.canScheduleExactAlarms()) {
            am.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pending
            )
            DebugLog.d(TAG, "[startAlert]  start reminder used setExact")
        } else {
            am.setWindow(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                ALARM_WINDOW_MS,
                pending
            )
            DebugLog.d(TAG, "[startAlert]  start reminder used setWindow")
        }
    }
}
