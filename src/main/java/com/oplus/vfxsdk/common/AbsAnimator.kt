package com.oplus.vfxsdk.common

import com.oplus.vfxsdk.common.parameter.AbsParameter
import com.oplus.vfxsdk.common.parameter.IUpdate
import com.oplus.vfxsdk.common.parameter.Param
import com.oplus.vfxsdk.common.parameter.ParameterFloat
import com.oplus.vfxsdk.common.parameter.ParameterFloatArray
import com.oplus.vfxsdk.common.parameter.ParameterInt

/**
 * Runs the animations and states of one layer of an effect. It keeps the runtime value of each
 * uniform the layer's passes declare; animations and states hand every new value to the IUpdate
 * given to [initAnimators], a vector as one update per channel under "<uniform>**_**<x|y|z|w>".
 */
abstract class AbsAnimator(val coeData: COEData, val layerIndex: Int = 0) {

    open val animator: AbsAnimator?
        get() = this

    private val layer = coeData.layers?.getOrNull(layerIndex)

    private val uniforms = LinkedHashMap<String, UniformData<Any>>().apply {
        layer?.passes?.forEachIndexed { passId, pass ->
            pass.uniforms?.forEach { put(it.name, it.toData(passId)) }
        }
    }

    var allTrigers: HashMap<String, Array<PassParams>>? = HashMap(layer?.trigers.orEmpty())

    var animators: HashMap<String, Animator>? = null

    private var update: IUpdate? = null

    /**
     * The state animations running now, by uniform name.
     */
    private val running = HashMap<String, AbsParameter<*>>()

    /**
     * Sets up the layer's animations; their values and those of the states go to update.
     */
    open fun initAnimators(update: IUpdate?): HashMap<String, Animator>? {
        this.update = update
        animators?.values?.forEach { it.cancel() }
        animators = HashMap(layer?.animators.orEmpty().mapValues { (_, anim) ->
            Animator(anim, ::currentValue, ::emit)
        })
        return animators
    }

    /**
     * The uniforms of all the layer's passes.
     */
    fun getAllUniformData(): Collection<UniformData<Any>> = uniforms.values

    fun getUniformData(name: String): UniformData<Any>? = uniforms[name]

    /**
     * A copy of the uniform's value, since vector values change in place.
     */
    private fun currentValue(name: String): Any? {
        val value = getUniformData(name)?.values
        return if (value is FloatArray) value.copyOf() else value
    }

    private fun emit(key: String, value: Any) {
        if (value is FloatArray) {
            value.forEachIndexed { i, v -> update?.updateValue("$key**_**${CHANNELS[i]}", v) }
        } else {
            update?.updateValue(key, value)
        }
    }

    fun getTriger(stateKey: String): Array<PassParams>? = allTrigers?.get(stateKey)

    /**
     * Sets the effect to a state: each of its uniforms moves to its target after its delay over its
     * duration, or at once in seek mode. endCb runs when all have arrived; at once for an unknown
     * state. A uniform that another state is still moving is taken over, and that state's endCb
     * is dropped.
     */
    fun onTriger(stateKey: String, isSeekMode: Boolean, endCb: (() -> Unit)?) {
        var pending = 0
        getTriger(stateKey)?.forEach { params ->
            params.uniforms?.forEach { value ->
                val data = getUniformData(value.name)
                val from = currentValue(value.name)
                if (data == null || from == null) {
                    return@forEach
                }
                val to = Uniform.typedValue(data.type, value.values)
                running.remove(value.name)?.cancel()
                if (isSeekMode) {
                    emit(value.name, to)
                    return@forEach
                }
                val parameter = createParameter(value, from, to)
                running[value.name] = parameter
                pending++
                parameter.setAnimEndListener {
                    running.remove(value.name)
                    if (--pending == 0) {
                        endCb?.invoke()
                    }
                }
                parameter.start()
            }
        }
        if (pending == 0) {
            endCb?.invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createParameter(value: UniformValue, from: Any, to: Any): AbsParameter<*> {
        val update = object : IUpdate {
            override fun updateValue(key: String, value: Any) = emit(key, value)
        }
        val easing = Animator.easing(value)
        return when (from) {
            is FloatArray -> ParameterFloatArray(
                Param(value.name, from, easing, value.duration, value.delay.toLong()), update
            ).animate(to as FloatArray)
            is Int -> ParameterInt(
                Param(value.name, from, easing, value.duration, value.delay.toLong()), update
            ).animate(to as Int)
            else -> ParameterFloat(
                Param(value.name, (from as Number).toFloat(), easing, value.duration, value.delay.toLong()), update
            ).animate((to as Number).toFloat())
        }
    }

    /**
     * Stops every animation and state move where it stands.
     */
    fun cancel() {
        running.values.forEach { it.cancel() }
        running.clear()
        animators?.values?.forEach { it.cancel() }
    }

    fun setAnimEndListener(key: String, cb: () -> Unit) {
        animators?.get(key)?.setEndListener(cb)
    }

    fun setAnimUpdateListener(key: String, cb: (Float) -> Unit) {
        animators?.get(key)?.setUpdateListener(cb)
    }

    fun playAnim(key: String) {
        animators?.get(key)?.play()
    }

    fun setAnimMode(key: String, mode: Animator.AnimMode) {
        animators?.get(key)?.setAnimMode(mode)
    }

    fun pauseAnim(key: String) {
        animators?.get(key)?.pause()
    }

    fun seekAnimTo(key: String, time: Float) {
        animators?.get(key)?.seekTo(time)
    }

    fun playAnimTo(key: String, time: Float) {
        animators?.get(key)?.playTo(time)
    }

    fun seekAnimNext(key: String) {
        animators?.get(key)?.seekNext()
    }

    fun restartAnim(key: String) {
        animators?.get(key)?.restart()
    }

    companion object {
        private val CHANNELS = arrayOf("x", "y", "z", "w")
    }
}
