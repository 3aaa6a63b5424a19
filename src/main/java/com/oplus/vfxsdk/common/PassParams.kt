package com.oplus.vfxsdk.common

import androidx.annotation.Keep

/**
 * What a state of the effect sets in one pass: each uniform's target values, reached after its delay
 * over its duration.
 */
@Keep
data class PassParams(
    val pass: Int,
    val uniforms: Array<UniformValue>?
)
