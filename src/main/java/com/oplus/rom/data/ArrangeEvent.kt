/*
 * Schedule event record whose fields are all fixed after construction except isToday, which can be
 * flagged later.
 */
package com.oplus.rom.data

import androidx.annotation.Keep

@Keep
data class ArrangeEvent(
    val id: Long,
    val isAllDay: Boolean,
    val type: Int,
    val title: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val location: String = "",
    val calendarName: String = "",
    val content: String = "",
    val star: Int = 0,
    val rule: String = "",
    val doTime: Long = 0,
    val color: Int = 0,
    var isToday: Boolean = false
)
