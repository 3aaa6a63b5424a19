package com.oplus.vfxsdk.naive.parse

import com.oplus.vfxsdk.common.COEData
import com.oplus.vfxsdk.common.parameter.IUpdate
import com.oplus.vfxsdk.naive.coe.api.ICOEEngineListener
import com.oplus.vfxsdk.naive.coe.engine.BaseRenderer
import com.oplus.vfxsdk.naive.coe.engine.NativeEngine
import com.oplus.vfxsdk.naive.coe.engine.RenderPass
import java.nio.ByteBuffer

/**
 * Draws one layer of an effect on the native engine: one render pass per pass of the layer, whose
 * uniforms follow the layer's animations and states. Shaders found in the effect package are handed
 * over as sources, the others as asset paths.
 */
class COERenderer(
    private val engine: Long,
    width: Float,
    height: Float,
    listener: ICOEEngineListener?,
    coeData: COEData,
    layerIndex: Int,
    cacheData: Boolean = false
) : BaseRenderer() {

    init {
        coeData.layers?.getOrNull(layerIndex)?.passes?.forEach { pass ->
            val rawData = pass.fragment != null && coeData.files.containsKey(pass.fragment)
            addPass(
                RenderPass(
                    engine, shader(coeData, pass.vertex, rawData), shader(coeData, pass.fragment, rawData),
                    pass.sort, rawData
                )
            )
        }
        val animatorNative = AnimatorNative(coeData, layerIndex)
        animatorNative.initAnimators(null)
        for (data in animatorNative.getAllUniformData()) {
            data.update = object : IUpdate {
                override fun updateValue(key: String, value: Any) {
                    setParameter(data.passId, key, value)
                }
            }
            data.values?.let { setParameter(data.passId, data.name, it) }
        }
        animator = animatorNative
    }

    private fun shader(coeData: COEData, path: String?, rawData: Boolean): String {
        val bytes = path?.let { coeData.files[it] }
        return if (rawData && bytes != null) String(bytes, Charsets.UTF_8) else path ?: ""
    }

    /**
     * Sets a uniform (or texture) of a pass; a vector goes as its components.
     */
    fun <T> setParameter(pass: Int, paraName: String?, vararg values: T) {
        val renderPass = getPass(pass) ?: return
        val single = values.singleOrNull()
        val flat: Array<Any?> = if (single is FloatArray) {
            Array(single.size) { single[it] }
        } else {
            Array(values.size) { values[it] }
        }
        NativeEngine.nativeSetUniforms(engine, renderPass, paraName, single is Number, *flat)
    }

    fun updateMesh(pass: Int, meshData: ByteBuffer) {
        getPass(pass)?.let { NativeEngine.updateMesh(engine, it, meshData) }
    }

    override fun getAllTrigerState(): List<String>? = getAllTrigers()?.keys?.toList()

    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
    }
}
