/*
 * Pairs a render pass with a uniform; @Keep spares it from code shrinking.
 */
package com.oplus.vfxsdk.naive.parse

import androidx.annotation.Keep
import com.oplus.vfxsdk.common.Uniform
import com.oplus.vfxsdk.naive.coe.engine.RenderPass

@Keep
data class SystemUniform(
    val pass: RenderPass,
    val uniform: Uniform
)
