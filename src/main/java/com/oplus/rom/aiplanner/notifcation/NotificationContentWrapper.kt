/*
 * Holds a notification's title and body text together as one value.
 */
package com.oplus.rom.aiplanner.notifcation

data class NotificationContentWrapper(
    val title: String, val content: String
)
