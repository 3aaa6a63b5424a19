/*
 * Data class holding four strings: date, notification id, package name and jump URL.
 */
package com.oplus.rom.aiplanner.bean

data class AIPlannerJumpAppBean(
    val date: String,
    val notificationId: String,
    val packageName: String,
    val jumpUrl: String
)
