package com.oplus.vfxsdk.rsview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RuntimeShader
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.oplus.vfxsdk.common.AbsAnimator
import com.oplus.vfxsdk.common.BaseAnimator
import com.oplus.vfxsdk.common.COEData
import com.oplus.vfxsdk.common.COEDataCache
import com.oplus.vfxsdk.common.COEParse
import com.oplus.vfxsdk.common.UniformData
import com.oplus.vfxsdk.common.parameter.IUpdate
import com.oplus.vfxsdk.naive.parse.AnimatorNative
import java.io.IOException
import org.json.JSONException

/**
 * Shows an effect without the native engine: the first pass of the effect's first layer is drawn
 * over the whole view with its fragment shader (AGSL) as a RuntimeShader, from Android 13 on and on
 * a hardware canvas; otherwise the view draws nothing. The effect's animations and states move its
 * uniforms, and the view redraws on each change.
 */
class COERuntimeShaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), BaseAnimator {

    override var animator: AbsAnimator? = null

    private val paint = Paint()
    private var shader: RuntimeShader? = null
    private var uniforms: List<UniformData<Any>> = emptyList()

    /**
     * Loads an effect from the assets (a ".coz" name is a zipped package), through COEDataCache when
     * cacheData is set; startNow plays all its animations.
     */
    @Throws(IOException::class, JSONException::class)
    fun load(assetFile: String, startNow: Boolean = true, cacheData: Boolean = false) {
        animator?.cancel()
        val coeData = (if (cacheData) COEDataCache.getCache(assetFile) else null)
            ?: context.assets.open(assetFile).use { COEParse().parse(it.readBytes(), assetFile.endsWith(".coz")) }
                .also { if (cacheData) COEDataCache.putCache(assetFile, it) }
        val animatorNative = AnimatorNative(coeData)
        animatorNative.initAnimators(null)
        val layerUniforms = animatorNative.getAllUniformData().filter { it.passId == 0 }
        for (data in layerUniforms) {
            data.update = object : IUpdate {
                override fun updateValue(key: String, value: Any) {
                    postInvalidateOnAnimation()
                }
            }
        }
        uniforms = layerUniforms
        shader = createShader(coeData)
        animator = animatorNative
        if (startNow) {
            animatorNative.animators?.values?.forEach { it.play() }
        }
        invalidate()
    }

    private fun createShader(coeData: COEData): RuntimeShader? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return null
        }
        val path = coeData.layers?.firstOrNull()?.passes?.firstOrNull()?.fragment ?: return null
        val source = coeData.files[path]?.toString(Charsets.UTF_8)
            ?: context.assets.open(path).use { it.readBytes().toString(Charsets.UTF_8) }
        return RuntimeShader(source)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // RuntimeShader draws only on a hardware canvas; a software one (a bitmap) gets nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !canvas.isHardwareAccelerated) {
            return
        }
        val runtimeShader = shader ?: return
        for (data in uniforms) {
            try {
                when (val value = data.values) {
                    is FloatArray -> runtimeShader.setFloatUniform(data.name, value)
                    is Int -> runtimeShader.setIntUniform(data.name, value)
                    is Float -> runtimeShader.setFloatUniform(data.name, value)
                }
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "uniform ${data.name} not in the shader: ${e.message}")
            }
        }
        paint.shader = runtimeShader
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    /**
     * Stops the animations and state moves where they stand.
     */
    fun stop() {
        animator?.cancel()
    }

    companion object {
        private const val TAG = "VFX:COERuntimeShaderView"
    }
}
