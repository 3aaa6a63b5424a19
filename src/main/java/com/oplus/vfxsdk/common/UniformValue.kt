/*
 * Describes a named, typed uniform target with delay, duration and four bezier numbers.
 */
package com.oplus.vfxsdk.common

import androidx.annotation.Keep

@Keep
data class UniformValue(
    val name: String,
    val type: String,
    var values: Array<Any>,
    val delay: Int = 0,
    val duration: Long = 400,
    val bezier: Array<Float> = arrayOf(0.3f, 0f, 0.1f, 1f)
)
