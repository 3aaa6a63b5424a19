/*
 * Builds and posts the AI summary's notifications on one high-importance channel. Every send
 * method shapes its notification through builder and posts it through notify, which creates the
 * channel again before each post, so callers need no setup call first. Taps and buttons either
 * send a broadcast to AIPlannerSummaryExecutionReceiver, keyed by action, or start an activity.
 * Each kind always posts under its own fixed id, so a new notification of that kind replaces the
 * one already shown.
 */
package com.oplus.rom.aiplanner.notifcation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.oplus.rom.R
import com.oplus.rom.RomApplication
import com.oplus.rom.aiplanner.AIPlannerSummaryExecutionReceiver
import com.oplus.rom.aiplanner.design.INotification
import com.oplus.rom.ui.AIPlanerSummaryActivity
import com.oplus.rom.utils.DebugLog

/**
 * The AI summary's notifications, one id each kind: 101 a failed run (or the function removed), tapping it runs
 * again; 102 auto push turned off, with "ignore" and "continue"; 103 the system language is not supported, opening
 * the language setting; 105 the summary is ready, opening the summary page (which cancels it).
 */
object Notifications : INotification {
    private const val TAG = "Notifications"
    const val CHANNEL_ID = "ai_planner_summary"
    const val ID_FAILED = 101
    const val ID_AUTO_PUSH_CLOSED = 102
    const val ID_UNSUPPORTED_LANGUAGE = 103
    const val ID_SUMMARY = 105
    private const val SETTING_ACTION = "oplus.intent.action.AI_PLANNER_SETTING"
    private const val ENTER_NOTIFICATION = "enter_notification"

    /**
     * Read from the application on every use rather than cached, so the object holds no context of
     * its own.
     */
    private val context: Context
        get() = RomApplication.getInstance()

    private val manager: NotificationManager
        get() = context.getSystemService(NotificationManager::class.java)!!

    /**
     * Android treats creating a channel that already exists with the same id as a no-op, which
     * lets notify call this before every post.
     */
    override fun createNotificationChannel() {
        manager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID, context.getString(R.string.ai_summary_title), NotificationManager.IMPORTANCE_HIGH
            )
        )
    }

    override fun cancelAllNotification() {
        // Cancels only the four ids this object posts under.
        listOf(ID_FAILED, ID_AUTO_PUSH_CLOSED, ID_UNSUPPORTED_LANGUAGE, ID_SUMMARY).forEach { cancelNotification(it) }
    }

    override fun cancelNotification(id: Int) {
        manager.cancel(id)
    }

    override fun sendCloseAutoPushNotification() {
        // Both actions pass 0 as the icon, so they show as text-only buttons.
        val builder = builder(context.getString(R.string.ai_summary_title), context.getString(R.string.ai_summary_not_auto_push_desc))
            .addAction(0, context.getString(R.string.ai_summary_ignore),
                broadcast(AIPlannerSummaryExecutionReceiver.IGNORE_ACTION))
            .addAction(0, context.getString(R.string.ai_summary_continue_generate),
                broadcast(AIPlannerSummaryExecutionReceiver.CONTINUE_EXECUTION_ACTION))
        notify(ID_AUTO_PUSH_CLOSED, builder)
    }

    override fun sendFailedNotification(errorCode: Int, wrapper: NotificationContentWrapper) {
        DebugLog.d(TAG, "[sendFailedNotification] errorCode = $errorCode")
        // The tap sends EXECUTION_ACTION to the receiver, and the notification is cancelled on tap
        // because of setAutoCancel.
        notify(ID_FAILED, builder(wrapper.title, wrapper.content)
            .setContentIntent(broadcast(AIPlannerSummaryExecutionReceiver.EXECUTION_ACTION)))
    }

    override fun sendFunctionRemovalNotification() {
        val title = context.getString(R.string.ai_summary_not_currently_available_title,
            context.getString(R.string.ai_summary_title))
        // Uses ID_FAILED as well, so this notice and a failed-run notice replace each other. It
        // has no content intent, so tapping it only dismisses it.
        notify(ID_FAILED, builder(title, context.getString(R.string.ai_summary_not_currently_available_desc)))
    }

    override fun sendSummarySuccessNotification(title: String, content: String) {
        val intent = Intent(context, AIPlanerSummaryActivity::class.java)
            .putExtra(AIPlanerSummaryActivity.ENTER_TYPE, AIPlanerSummaryActivity.ENTER_NOTIFICATIONS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notify(ID_SUMMARY, builder(title, content).setContentIntent(activity(intent)))
    }

    override fun sendUnSupportLanguageNotification(title: String?) {
        // Setting the package limits the implicit setting action to an activity of this app.
        val intent = Intent(SETTING_ACTION).setPackage(context.packageName)
            .putExtra(AIPlanerSummaryActivity.ENTER_TYPE, ENTER_NOTIFICATION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A null title falls back to the summary title. The same activity PendingIntent serves
        // both the tap and the switch-language button.
        val builder = builder(title ?: context.getString(R.string.ai_summary_title),
            context.getString(R.string.ai_summary_unsupport_current_language))
            .setContentIntent(activity(intent))
            .addAction(0, context.getString(R.string.ai_summary_ignore),
                broadcast(AIPlannerSummaryExecutionReceiver.LANGUAGE_IGNORE_ACTION))
            .addAction(0, context.getString(R.string.ai_summary_switch_language), activity(intent))
        notify(ID_UNSUPPORTED_LANGUAGE, builder)
    }

    /**
     * BigTextStyle lets the expanded notification show the whole content rather than a single
     * line.
     */
    private fun builder(title: String, content: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_ai_planner_summary_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)

    private fun notify(id: Int, builder: NotificationCompat.Builder) {
        createNotificationChannel()
        manager.notify(id, builder.build())
    }

    /**
     * The action's hash code serves as the request code, so each action gets its own
     * PendingIntent. FLAG_UPDATE_CURRENT refreshes an existing one in place rather than creating
     * another.
     */
    private fun broadcast(action: String): PendingIntent = PendingIntent.getBroadcast(
        context, action.hashCode(),
        Intent(context, AIPlannerSummaryExecutionReceiver::class.java).setAction(action),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * Every activity intent shares request code 0. Two intents that compare equal therefore share
     * one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with those of the latest
     * call.
     */
    private fun activity(intent: Intent): PendingIntent = PendingIntent.getActivity(
        context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}
