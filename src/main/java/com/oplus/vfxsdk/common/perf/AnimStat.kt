/*
 * Immutable record of one animation's name, start and end times, and duration.
 */
package com.oplus.vfxsdk.common.perf

data class AnimStat(
    val name : String,
    val startTime : Long,
    val endTime : Long,
    val duration : Long
)
