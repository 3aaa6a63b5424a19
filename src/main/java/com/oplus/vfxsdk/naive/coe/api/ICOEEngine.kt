/*
 * Declares the engine contract. Effect content is loaded from an asset, a file path or raw bytes,
 * and named animations and triggers are driven by string key. Surface lifecycle and visibility
 * events are passed in from the host. Drawing goes through a replaceable BaseRenderer, and
 * textures are created per render pass, backed either by a canvas drawn through IDrawCanvas or by
 * a surface texture with an ISurfaceTextureFrame listener.
 */
package com.oplus.vfxsdk.naive.coe.api

import android.view.Surface

import com.oplus.vfxsdk.common.Animator
import com.oplus.vfxsdk.naive.coe.engine.BaseRenderer
import com.oplus.vfxsdk.naive.coe.engine.TexCreateInfo
import com.oplus.vfxsdk.naive.coe.engine.Texture
import com.oplus.vfxsdk.naive.coe.model.COESurfaceTextureInfo

import java.io.IOException
import java.nio.ByteBuffer

import org.json.JSONException

interface ICOEEngine {

    @Throws(IOException::class, JSONException::class)
    fun load(
        assetFile: String,
        startNow: Boolean = true,
        cacheData: Boolean = false
    )


    fun setRenderSize(
        renderWidth: Int,
        renderHeight: Int
    )

    @Throws(JSONException::class)
    fun loadPath(filePath: String)
    /**
     * Takes content as an in-memory buffer with explicit width and height, and isZip defaults to
     * false; the same exceptions as load are declared.
     */
    @Throws(IOException::class, JSONException::class)
    fun loadConfig(
        bytes: ByteArray, width: Int, height: Int, isZip: Boolean = false
    )
    fun start()
    fun stop()
    fun pauseAnim(key: String)
    fun restartAnim(key: String)
    fun playAnim(key: String)
    fun playAnimTo(key: String, time: Float)
    fun seekAnimTo(key: String, time: Float)
    fun seekAnimNext(key: String)
    fun setAnimMode(key: String, mode: Animator.AnimMode)
    fun isAnimPlay(key: String): Boolean
    fun isAnimPause(key: String): Boolean
    fun setEngineListener(listener: ICOEEngineListener)

    fun getAllAnimatorName(): List<String>?
    fun getAllTrigerState(): List<String>?

    fun <T> setParameter(pass: Int, paraName: String?, vararg values: T)

    fun updateMesh(pass: Int, meshData: ByteBuffer)
    /**
     * isSeekMode defaults to false, so a plain call triggers without seek mode.
     */
    fun onTrigger(key: String, isSeekMode: Boolean = false)
    fun getRenderer(): BaseRenderer?

    fun setRenderer(renderer: BaseRenderer?)

    fun onSurfaceAvailable(surface: Surface, width: Int, height: Int)

    fun onSurfaceSizeChanged(surface: Surface, width: Int, height: Int)

    fun onSurfaceDestroyed(surface: Surface): Boolean

    fun onDestroy()

    fun onVisibilityChanged(visible: Boolean)

    fun init()

    fun draw(frameTime: Double)

    fun setFPS(fps: Int)

    fun drawCanvas(textureName: String)

    fun drawAllCanvas()

    fun isPlaying(): Boolean

    fun setSurfaceTextureFrameListener(
        textureName: String,
        surfaceTextureFrameListener: ISurfaceTextureFrame
    )

    fun setSurfaceRatio(radio: Double)
    fun getSurfaceInfo(textureName: String): COESurfaceTextureInfo?

    fun releaseTexture(texture: Texture)
    fun releaseSurfaceTexture(textureName: String)
    fun addUpdateListener(updateListener: IUpdate)
    fun removeUpdateListener(updateListener: IUpdate)
    fun createTexture(createInfo: TexCreateInfo): Texture?
    fun postDraw()
    /**
     * drawCanvasListener may be null and stMatriName has a default, so only the pass, size and
     * texture name are required.
     */
    fun createCanvasSurface(
        pass: Int,
        width: Int,
        height: Int,
        textureName: String,
        drawCanvasListener: IDrawCanvas? = null,
        stMatriName: String = ""
    )

    /**
     * Takes the same required arguments as createCanvasSurface; textureInfo is optional and
     * defaults to null.
     */
    fun createSurfaceTexture(
        pass: Int,
        width: Int,
        height: Int,
        textureName: String,
        stMatriName: String = "",
        textureInfo: TexCreateInfo? = null
    )
    /**
     * The end callback takes no arguments, while the update callback receives a Float on each
     * update.
     */
    fun setAnimEndListener(key: String, cb: () -> Unit)
    fun setAnimUpdateListener(key: String, cb: (Float) -> Unit)
}
