package com.oplus.vfxsdk.common

import androidx.annotation.Keep

/**
 * A parsed effect: its layers, each with the passes it draws, the named animations it can play and
 * the named states ("trigers") it can be set to. [files] holds the other files of a zipped effect
 * (shaders, images) by their path in the package.
 */
@Keep
class COEData(
    val version: Int,
    val layers: List<Layer>?
) {
    @Transient
    var files: Map<String, ByteArray> = emptyMap()

    @Keep
    class Layer(
        val passes: List<Pass>?,
        val animators: Map<String, Anim>?,
        val trigers: Map<String, Array<PassParams>>?
    )

    /**
     * A pass: its shaders (paths in the package or the assets; an empty vertex shader means the
     * full-screen quad), its sort order and its uniforms.
     */
    @Keep
    class Pass(
        val vertex: String?,
        val fragment: String?,
        val sort: Int,
        val uniforms: List<Uniform>?
    )

    /**
     * An animation: the uniforms it moves, each from its value when the animation is set up to its
     * target, and how it repeats.
     */
    @Keep
    class Anim(
        val mode: Animator.AnimMode?,
        val uniforms: Array<UniformValue>?
    )
}
