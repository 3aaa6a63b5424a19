/*
 * Per-parameter settings; duration and startDelay both default to zero.
 */
package com.oplus.vfxsdk.common.parameter

import android.animation.TimeInterpolator

data class Param<T> constructor(var name: String, var defaultValue: T, var interpolator: TimeInterpolator, val duration: Long = 0, val startDelay: Long = 0)
