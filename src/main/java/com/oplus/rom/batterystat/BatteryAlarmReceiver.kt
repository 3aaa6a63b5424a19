/*
 * Handles the alarm broadcast: if the widget is added, refreshes it and re-arms the next-midnight
 * alarm; otherwise cancels the alarm so it stops recurring.
 */
package com.oplus.rom.batterystat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BatteryAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (PowerSaveStatFragment.isWidgetAdded(context)) {
            PowerSaveStatActivity.forceUpdateWidget(context)
            PowerAlarmManager.startAlert(context)
        } else {
            PowerAlarmManager.cancelAlert(context)
        }
    }
}
