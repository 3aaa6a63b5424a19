/*
 * Builds and registers the persisted periodic job that runs BatterySaveDataClearJob every three
 * days. ensureThreeDaysJobScheduled looks for JOB_ID among the scheduler's pending jobs and
 * schedules only when none matches. scheduleThreeDaysJob cancels any job with that id before
 * scheduling the new one.
 */
package com.oplus.rom.batterystat

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log

object JobSchedulerManager {

    private const val TAG = "BatterySaveDataClearJob"
    private const val BACKOFF_INTERVAL_MS = 30 * 60 * 1000L // 30 分钟初始回退

    private fun createThreeDaysJobInfo(context: Context): JobInfo {
        val serviceComponent = ComponentName(context, BatterySaveDataClearJob::class.java)
        val builder = JobInfo.Builder(BatterySaveDataClearJob.JOB_ID, serviceComponent)

        // The period is 259,200,000 ms, and setPersisted keeps the job registered across device
        // reboots.
        return builder
            .setPeriodic(BatterySaveDataClearJob.THREE_DAYS_INTERVAL) // 必须 >= 15分钟
            .setPersisted(true)
            .setRequiresDeviceIdle(false)
            .setBackoffCriteria(BACKOFF_INTERVAL_MS, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
            .apply {
                setExpedited(false)
                // 周期任务不能设置最小延迟和截止时间，否则 build() 会抛出异常
            }
            .build()
    }

    // 取消任务
    fun cancelThreeDaysJob(context: Context) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.cancel(BatterySaveDataClearJob.JOB_ID)
        Log.d(TAG, "cancelThreeDaysJob")
    }

    // 检查任务是否已存在
    fun ensureThreeDaysJobScheduled(context: Context) {
        if (!isThreeDaysJobScheduled(context)) {
            // 任务不存在，重新调度
            Log.d(TAG, "scheduleThreeDaysJob need restart")
            scheduleThreeDaysJob(context)
        } else {
            Log.d(TAG, "scheduleThreeDaysJob exit")
        }
    }

    fun isThreeDaysJobScheduled(context: Context): Boolean {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // If the scheduler returns a null list, the == true comparison treats the job as not
        // scheduled.
        return jobScheduler.getAllPendingJobs()?.any { it.id == BatterySaveDataClearJob.JOB_ID } == true
    }

    fun scheduleThreeDaysJob(context: Context) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val jobInfo = createThreeDaysJobInfo(context)
        // Cancelling by the same id first leaves at most one pending job with JOB_ID.
        cancelThreeDaysJob(context)
        // The result is JobScheduler.RESULT_SUCCESS or RESULT_FAILURE and is only logged, never
        // acted on.
        val result = jobScheduler.schedule(jobInfo)
        Log.d(TAG, "schedule result $result")
    }
}
