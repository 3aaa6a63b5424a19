/*
 * Periodic job that folds the saving records older than three days into a running total kept in
 * shared preferences, then deletes those records from the store.
 */
package com.oplus.rom.batterystat

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log

class BatterySaveDataClearJob : JobService() {

    companion object {
        private const val TAG = "BatterySaveDataClearJob"
        const val FILE_BATTERY_SAVE = "battery_save_stat"
        const val ALL_BATTERY_KEY = "all_save_battery"

        const val THREE_DAYS_INTERVAL = 3 * 24 * 60 * 60 * 1000L // jobScheduler
        const val JOB_ID = 1001
    }

    override fun onStartJob(p0: JobParameters?): Boolean { //定时任务被系统调度
        // The cutoff is now minus 259,200,000 ms (72 h), so the range from 0 to time covers every
        // record older than three days.
        val time = System.currentTimeMillis() - 72 * 3600000 // 只清理三天前的记录
        val all = PowerSavingManager.queryTotalSavingAmount(this, 0, time)
        val oldPreferences = getSharedPreferences(FILE_BATTERY_SAVE, MODE_PRIVATE)
        val oldAll = oldPreferences.getInt(ALL_BATTERY_KEY, 0)
        // Adds the new amount to the previously stored sum; on the first run the default 0 leaves
        // the sum equal to the queried amount.
        val sum = all + oldAll
        Log.d(TAG, "sum = $sum old = $oldAll")
        val sharedPreferences = getSharedPreferences(FILE_BATTERY_SAVE, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(ALL_BATTERY_KEY, sum)
        editor.apply()
        // Records are deleted only after the new sum has been written, so their amount stays
        // counted in the total.
        PowerSavingManager.deleteAllRecordsByRange(this, 0, time)
        // Returning false tells the scheduler the work finished synchronously and no jobFinished
        // call follows.
        return false
    }

    override fun onStopJob(p0: JobParameters?): Boolean { //任务执行过程中因为某些原因被中断，用户取消了；由系统停止；Contraints不在满足的时候(网络断开、电量过低)
        return false
    }

}
