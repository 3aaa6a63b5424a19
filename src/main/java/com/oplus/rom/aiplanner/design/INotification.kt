/*
 * Contract for the planner's notifications. It covers creating the channel, cancelling one or all
 * notifications, and failure notices that carry an error code and a NotificationContentWrapper. It
 * also covers success, function-removal, auto-push-closed and unsupported-language messages.
 */
package com.oplus.rom.aiplanner.design

import com.oplus.rom.aiplanner.notifcation.NotificationContentWrapper

interface INotification {
    fun createNotificationChannel()

    fun cancelAllNotification()

    fun cancelNotification(id: Int)

    fun sendCloseAutoPushNotification()

    fun sendFailedNotification(errorCode: Int, wrapper: NotificationContentWrapper)

    fun sendFunctionRemovalNotification()

    fun sendSummarySuccessNotification(title: String, content: String)

    fun sendUnSupportLanguageNotification(title: String?)
}
