/*
 * COEEngine owns one native engine handle, created when the object is constructed, and forwards
 * frame, surface, timing and animation calls to NativeEngine and to whichever renderer is current.
 * Each load path parses COE data from an asset, a file or raw bytes, then destroys the old
 * renderer, builds a COERenderer on the same handle, registers it through setRenderer and starts
 * the engine. The surface callbacks store a full "limit" size and derive the render viewport by
 * scaling it with surfaceSizeRadio. A name-keyed map holds external textures, each paired with a
 * SurfaceTexture and a Surface; frame callbacks latch new images under a native bind and can push
 * the transform matrix as a pass parameter. onDestroy releases every entry, then the renderer,
 * then the handle, and sets it to 0.
 */
package com.oplus.vfxsdk.naive

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import com.oplus.vfxsdk.common.Animator
import com.oplus.vfxsdk.common.AssetsLoad
import com.oplus.vfxsdk.common.COEDataCache
import com.oplus.vfxsdk.common.COEParse
import com.oplus.vfxsdk.naive.coe.api.ICOEEngine
import com.oplus.vfxsdk.naive.coe.api.ICOEEngineListener
import com.oplus.vfxsdk.naive.coe.api.IDrawCanvas
import com.oplus.vfxsdk.naive.coe.api.ISurfaceTextureFrame
import com.oplus.vfxsdk.naive.coe.api.IUpdate
import com.oplus.vfxsdk.naive.coe.engine.BaseRenderer
import com.oplus.vfxsdk.naive.coe.engine.NativeEngine
import com.oplus.vfxsdk.naive.coe.engine.RenderPass
import com.oplus.vfxsdk.naive.coe.engine.TexCreateInfo
import com.oplus.vfxsdk.naive.coe.engine.Texture
import com.oplus.vfxsdk.naive.coe.model.COEOptions
import com.oplus.vfxsdk.naive.coe.model.COESurfaceTextureInfo
import com.oplus.vfxsdk.naive.parse.COERenderer
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer

/**
 * The constructor runs init(), so the native handle exists before any other member is called;
 * options.caps and options.renderThreadName are read only at that moment.
 */
class COEEngine(
    val context: Context,
    val options: COEOptions = COEOptions()
) : ICOEEngine {
    /**
     * Native handle passed to every NativeEngine call; 0 means not created or already destroyed,
     * which isPlaying and setEngineListener test.
     */
    var engine: Long = 0

    /**
     * Full output size from the surface callbacks or loadConfig; it is passed to new renderers and
     * reported as the screen size.
     */
    var surfaceWidthLimit: Int = 0
    var surfaceHeightLimit: Int = 0

    /**
     * Viewport size, normally the limit times surfaceSizeRadio truncated to Int, e.g. 1080x2400 at
     * 0.5 gives 540x1200; setRenderSize sets it directly instead.
     */
    var surfaceWidth: Int = 0
    var surfaceHeight: Int = 0

    /**
     * Reflects only the last start or stop call and is not reset by onDestroy, so isPlaying() also
     * checks the handle.
     */
    private var isPlaying = false

    private var surface: Surface? = null
    /**
     * At most one entry per texture name; the first creation wins and later calls only rebind the
     * pass parameter.
     */
    private val surfaceTextureMaps = HashMap<String, COESurfaceTextureInfo>()
    private var _renderer: BaseRenderer? = null
    var surfaceSizeRadio: Double = 1.0
    /**
     * Property initializers run in order before the init block below, so this is still null when
     * initEngine calls onInit during construction.
     */
    var coeEngineListener: ICOEEngineListener? = null

    /**
     * With the listener still null here, the onInit fired by initEngine reaches nobody;
     * setEngineListener replays it.
     */
    init {
        init()
    }

    companion object {
        const val TAG = "VFX:COEEngine"
    }

    /**
     * A non-null array is passed to NativeEngine.initEngine; null selects the overload without
     * features.
     */
    open fun getFeatures(): Array<String>? {
        return null
    }

    fun initRenderer() {
    }

    fun getEngineHandle() = engine


    override fun getRenderer() = _renderer

    /**
     * Builds a RenderPass tied to this engine's handle; the second overload also passes a mesh
     * buffer through unchanged.
     */
    fun createRenderPass(
        vertexFilePath: String,
        fragmentFilePath: String,
        sort: Int,
        rawData: Boolean = false
    ): RenderPass {
        return RenderPass(
            engine,
            vertexFilePath,
            fragmentFilePath,
            sort,
            rawData
        )
    }

    fun createRenderPass(
        vertexFilePath: String,
        fragmentFilePath: String,
        mesh: ByteBuffer,
        sort: Int,
        rawData: Boolean = false
    ): RenderPass {
        return RenderPass(engine, vertexFilePath, fragmentFilePath, sort, rawData, mesh)
    }

    override fun addUpdateListener(updateListener: IUpdate) {
        _renderer?.addUpdateListener(updateListener)
    }

    /**
     * Returns whatever NativeEngine returns for the handle, which may be null.
     */
    override fun createTexture(createInfo: TexCreateInfo): Texture? {
        return NativeEngine.createTexture(engine, createInfo)
    }

    /**
     * Only .jpg, .png and .webp names get a decoded bitmap attached; the compare is
     * case-sensitive, so "a.PNG" goes to the native side with the path only.
     */
    fun createTexture(
        fileName: String,
        flipY: Boolean = false,
        wrapMode: TexCreateInfo.WrapMode = TexCreateInfo.WrapMode.REPEAT,
        filterMode: TexCreateInfo.FilterMode = TexCreateInfo.FilterMode.NEAREST
    ): Texture? {
        val texCreateInfo = TexCreateInfo()
        texCreateInfo.setTexturePath(fileName)
        texCreateInfo.setFlipY(flipY)
        texCreateInfo.setWrapMode(wrapMode)
        texCreateInfo.setFilterMode(filterMode)
        // The extension keeps its dot, e.g. "fx/noise.png" gives ".png"; a name with no dot makes
        // substring(-1) throw.
        val ext = fileName.substring(fileName.lastIndexOf("."))
        if (ext == ".jpg" || ext == ".png" || ext == ".webp") {
            val bitmap = AssetsLoad.loadBitmap(context, fileName)
            texCreateInfo.setBitmap(bitmap)
        }

        return createTexture(texCreateInfo)
    }


    /**
     * Creates an external texture, a SurfaceTexture with the given default buffer size and a
     * Surface for producers, then binds the texture to the named parameter of the pass.
     */
    override fun createSurfaceTexture(
        pass: Int,
        width: Int,
        height: Int,
        textureName: String,
        stMatriName: String,
        textureInfo: TexCreateInfo?
    ) {
        // A supplied info object is modified in place to the external image type.
        val info = textureInfo ?: TexCreateInfo()
        //默认是外部纹理 RenderPass无效
        info.setImageType(TexCreateInfo.ImageType.TEXTURE_EXTERNAL)
        // An existing name keeps its first texture, SurfaceTexture, Surface and listener. Only the
        // pass parameter is rebound, to that first texture.
        surfaceTextureMaps[textureName]?.texture?.let { existing ->
            (getRenderer() as? COERenderer)?.setParameter(pass, textureName, existing)
            return
        }

        // The !! throws if native creation returns null, before anything is stored in the map.
        val texture = createTexture(info)!!
        Log.i(
            "COE_LOGGER",
            TAG + "=>createSufaceTexture " + texture.getTexId()
        )
        val coeRender = getRenderer() as? COERenderer
        coeRender?.setParameter(pass, textureName, texture)
        val surfaceTexture = SurfaceTexture(texture.getTexId())
        surfaceTexture.setDefaultBufferSize(width, height)
        val surfaceTextureInfo = COESurfaceTextureInfo()
        surfaceTextureInfo.textureName = textureName
        surfaceTextureInfo.texture = texture
        surfaceTextureInfo.surfaceTexture = surfaceTexture
        surfaceTextureInfo.surface = Surface(surfaceTexture)
        surfaceTextureInfo.onFrameAvailableListener = SurfaceTexture.OnFrameAvailableListener { surfaceTex ->
            if (surfaceTex.isReleased) {
                return@OnFrameAvailableListener
            }
            // An empty matrix name means the transform matrix is neither read nor sent.
            val setMatrix = stMatriName != ""
            // updateTexImage needs the engine's GL context current on this thread; if binding
            // fails, no image is latched, but the stored matrix is still pushed and the frame
            // listener still runs.
            val canBind =
                NativeEngine.bind(engine)
            if (canBind) {
                surfaceTex.updateTexImage()
                if (setMatrix) {
                    surfaceTex.getTransformMatrix(surfaceTextureInfo.stMatrix)
                }
                NativeEngine.unbind(engine)
            }
            if (setMatrix) {
                setParameter(pass, stMatriName, surfaceTextureInfo.stMatrix)
            }
            surfaceTextureInfo.surfaceTextureFrameListener?.onFrameAvailableListener()
        }
        surfaceTexture.setOnFrameAvailableListener(surfaceTextureInfo.onFrameAvailableListener)
        // The entry is stored only after the listener is set, so a later call with the same name
        // takes the early return above.
        surfaceTextureMaps[textureName] = surfaceTextureInfo
    }

    /**
     * For an existing name the texture is reused, but the canvas flag and draw listener are still
     * overwritten; posting a canvas then feeds the SurfaceTexture, whose frame callback latches
     * it.
     */
    override fun createCanvasSurface(
        pass: Int,
        width: Int,
        height: Int,
        textureName: String,
        drawCanvasListener: IDrawCanvas?,
        stMatriName: String
    ) {
        createSurfaceTexture(pass, width, height, textureName, stMatriName)
        if (surfaceTextureMaps.containsKey(textureName)) {
            surfaceTextureMaps[textureName]?.isSurfaceCanvas = true
            surfaceTextureMaps[textureName]?.drawCanvasListener = drawCanvasListener
        }
    }

    /**
     * An unknown name does nothing; the Surface is released before its SurfaceTexture, then the GL
     * texture is freed through the native handle.
     */
    override fun releaseSurfaceTexture(textureName: String) {
        if (surfaceTextureMaps.containsKey(textureName)) {
            val textureInfo = surfaceTextureMaps[textureName]
            textureInfo?.let { texInfo ->
                texInfo.surface?.release()
                texInfo.surfaceTexture?.release()
                texInfo.surface = null
                texInfo.surfaceTexture = null
                texInfo.texture?.let { texture ->
                    releaseTexture(texture)
                }

            }
            surfaceTextureMaps.remove(textureName)
        }
    }


    /**
     * Hands one frame and its time straight to the native engine.
     */
    override fun draw(frameTime: Double) {
        NativeEngine.processFrame(engine, frameTime)
    }

    /**
     * For each canvas entry the Surface is locked, the listener draws, and posting the canvas
     * triggers that texture's frame callback.
     */
    override fun drawAllCanvas() {
        for (info in surfaceTextureMaps.values) {
            if (info.isSurfaceCanvas) {
                val canvas = info.surface?.lockHardwareCanvas()
                info.drawCanvasListener?.drawCanvas(canvas)
                info.surface?.unlockCanvasAndPost(canvas)
            }
        }
    }

    /**
     * Same steps as drawAllCanvas for one name; an unknown or non-canvas name is ignored.
     */
    override fun drawCanvas(textureName: String) {
        if (surfaceTextureMaps.containsKey(textureName)) {
            surfaceTextureMaps[textureName]?.let {
                if (it.isSurfaceCanvas) {
                    val canvas = it.surface?.lockHardwareCanvas()
                    it.drawCanvasListener?.drawCanvas(canvas)
                    it.surface?.unlockCanvasAndPost(canvas)
                }
            }
        }
    }

    /**
     * Returns the stored entry object itself, so changes made through it affect this engine.
     */
    override fun getSurfaceInfo(textureName: String): COESurfaceTextureInfo? {
        if (surfaceTextureMaps.containsKey(textureName)) {
            return surfaceTextureMaps[textureName]
        }
        return null
    }

    /**
     * Nothing happens when the current renderer is null or not a COERenderer.
     */
    override fun <T> setParameter(pass: Int, paraName: String?, vararg values: T) {
        val coeRender = getRenderer() as? COERenderer
        coeRender?.setParameter(pass, paraName, *values)
    }

    /**
     * Null when there is no COERenderer or it has no animator map.
     */
    override fun getAllAnimatorName() = (_renderer as? COERenderer)?.let {
        it.getAnimators()?.keys?.toList()
    }

    override fun getAllTrigerState(): List<String>? {
        return (_renderer as? COERenderer)?.let {
            it.getAllTrigerState()
        }
    }

    /**
     * Returns false for a missing renderer, missing map, unknown key or null entry, so false does
     * not tell an unknown key from a running animator.
     */
    override fun isAnimPause(key: String): Boolean {
        return (_renderer as? COERenderer)?.let { renderer ->
            renderer.getAnimators()?.let { animators ->
                if (animators.containsKey(key)) {
                    animators[key]?.isPause() ?: false
                } else {
                    false
                }
            } ?: false
        } ?: false
    }

    /**
     * Same fallbacks as isAnimPause, applied to isPlay.
     */
    override fun isAnimPlay(key: String): Boolean {
        return (_renderer as? COERenderer)?.let { renderer ->
            renderer.getAnimators()?.let { animators ->
                if (animators.containsKey(key)) {
                    animators[key]?.isPlay() ?: false
                } else {
                    false
                }
            } ?: false
        } ?: false
    }

    override fun releaseTexture(texture: Texture) {
        NativeEngine.releaseTexture(engine, texture.getNativeHandle())
    }

    override fun init() {
        initEngine(options.caps)
    }

    /**
     * GL resources and the old renderer are torn down before the asset is opened, so a failing
     * open or parse leaves _renderer pointing at the destroyed renderer.
     */
    override fun load(assetFile: String, startNow: Boolean, cacheData: Boolean) {
        NativeEngine.releaseGLResources(engine)
        _renderer?.onDestroy()
        var coeData = if (cacheData) {
            COEDataCache.getCache(assetFile)
        } else {
            null
        }
        // With caching, the cache is checked again after opening; the data is put back in every
        // cache case, so the key always ends holding the data used.
        if (coeData == null) {
            val stream = context.assets.open(assetFile)
            stream.use {
                Log.i("COE_LOGGER", "${TAG}=>load assetFile:$assetFile")
                if (cacheData) {
                    coeData = COEDataCache.getCache(assetFile)
                    if (coeData == null) {
                        val coeParse = COEParse()
                        // A ".coz" suffix selects the zipped form, the same flag loadConfig takes
                        // as isZip.
                        coeData = coeParse.parse(it.readBytes(), assetFile.endsWith(".coz"))
                    }
                    COEDataCache.putCache(assetFile, coeData!!)
                } else {
                    val coeParse = COEParse()
                    coeData = coeParse.parse(it.readBytes(), assetFile.endsWith(".coz"))
                }
            }
        }
        val renderer = COERenderer(
            engine,
            surfaceWidthLimit.toFloat(),
            surfaceHeightLimit.toFloat(),
            coeEngineListener,
            coeData!!,
            0,
            cacheData
        )
        // setRenderer also registers the renderer as a native callback; onLoaded fires after the
        // optional start.
        setRenderer(renderer)
        if (startNow) {
            start()
        }
        coeEngineListener?.onLoaded()
    }

    /**
     * Unlike load, the old renderer is destroyed only after parsing succeeds, so a missing or
     * unreadable file is logged and leaves the current scene and its renderer in place; it never
     * caches and always starts the engine.
     */
    override fun loadPath(filePath: String) {
        try {
            val stream = FileInputStream(filePath)
            stream.use {
                Log.i("COE_LOGGER", "${TAG}=>load assetFile:$filePath")
                val coeParse = COEParse()
                val coeData = coeParse.parse(it.readBytes(), filePath.endsWith(".coz"))
                NativeEngine.releaseGLResources(engine)
                _renderer?.onDestroy()
                val renderer = COERenderer(
                    engine,
                    surfaceWidthLimit.toFloat(),
                    surfaceHeightLimit.toFloat(),
                    coeEngineListener,
                    coeData,
                    0
                )
                setRenderer(renderer)
                start()
            }
            coeEngineListener?.onLoaded()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e(TAG, e.toString())
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Sets the limits first so the new renderer is built with them; the viewport fields are left
     * as they were, and releaseGLResources is not called here.
     */
    override fun loadConfig(bytes: ByteArray, width: Int, height: Int, isZip: Boolean) {
        //切换coe的时候需要重新布局size
        surfaceWidthLimit = width
        surfaceHeightLimit = height
        val coeData = COEParse().parse(bytes, isZip)
        _renderer?.onDestroy()
        val renderer = COERenderer(
            engine, surfaceWidthLimit.toFloat(), surfaceHeightLimit.toFloat(),
            coeEngineListener, coeData, 0
        )
        setRenderer(renderer)
        start()
        coeEngineListener?.onLoaded()
    }

    override fun onDestroy() {
        // Keys are copied because releaseSurfaceTexture removes from the map while iterating;
        // textures go first while the handle is still valid.
        surfaceTextureMaps.keys.toList().forEach { releaseSurfaceTexture(it) }
        _renderer?.onDestroy()
        setRenderer(null)
        NativeEngine.destroyEngine(engine)
        engine = 0
        coeEngineListener?.onDestroyed()
        Log.d("VFX:BaseTextureView", "engine destroyed")
    }

    /**
     * The asset manager is attached before native init and the thread name is set only when
     * configured; onInit fires last.
     */
    private fun initEngine(caps: Int = 0) {
        engine = NativeEngine.create(caps)
        val renderThreadName = options.renderThreadName
        if (null != renderThreadName) {
            NativeEngine.setRenderThreadName(engine, renderThreadName)
        }
        NativeEngine.attachAssetManager(engine, context.assets)
        val features = getFeatures()
        if (features != null) {
            NativeEngine.initEngine(engine, features)
        } else {
            NativeEngine.initEngine(engine)
        }
        initRenderer()
        coeEngineListener?.onInit()
    }

    /**
     * Order is viewport, surface, screen size, then the renderer gets both sizes, e.g. 1080x2400
     * at ratio 0.75 gives a 810x1800 viewport.
     */
    override fun onSurfaceAvailable(surface: Surface, width: Int, height: Int) {
        this.surface = surface
        surfaceWidthLimit = width
        surfaceHeightLimit = height
        Log.d(
            "VFX:BaseTextureView",
            "onSurfaceTextureAvailable bigger then limit, downgrade to limit size"
        )
        surfaceWidth = (surfaceWidthLimit * surfaceSizeRadio).toInt()
        surfaceHeight = (surfaceHeightLimit * surfaceSizeRadio).toInt()
        NativeEngine.setViewport(engine, surfaceWidth, surfaceHeight)
        NativeEngine.setSurface(engine, surface)
        NativeEngine.setScreenSize(engine, width, height)
        _renderer?.onSizeChanged(
            surfaceWidth, surfaceHeight, width, height
        )
    }


    /**
     * Clears the native surface and reports true to the caller.
     */
    override fun onSurfaceDestroyed(surface: Surface): Boolean {
        Log.d("VFX:BaseTextureView", "onSurfaceTextureDestroyed")
        NativeEngine.setSurface(engine, null)
        this.surface = null
        return true
    }

    override fun onSurfaceSizeChanged(surface: Surface, width: Int, height: Int) {
        Log.d("VFX:BaseTextureView", "onSurfaceTextureSizeChanged")
        // An unchanged size is a no-op; otherwise the same steps as onSurfaceAvailable run, plus
        // onSurfaceChange.
        if (surfaceWidthLimit != width || surfaceHeightLimit != height) {
            this.surface = surface
            surfaceWidthLimit = width
            surfaceHeightLimit = height
            surfaceWidth = (surfaceWidthLimit * surfaceSizeRadio).toInt()
            surfaceHeight = (surfaceHeightLimit * surfaceSizeRadio).toInt()
            NativeEngine.setViewport(engine, surfaceWidth, surfaceHeight)
            NativeEngine.setSurface(engine, surface)
            NativeEngine.setScreenSize(engine, width, height)
            coeEngineListener?.onSurfaceChange()
            _renderer?.onSizeChanged(
                surfaceWidth, surfaceHeight, width, height
            )
        }
    }

    /**
     * Forwards to the renderer's onTriger as named.
     */
    override fun onTrigger(key: String, isSeekMode: Boolean) {
        _renderer?.onTriger(key, isSeekMode)
    }

    override fun updateMesh(pass: Int, meshData: ByteBuffer) {
        (_renderer as? COERenderer)?.let {
            it.updateMesh(pass, meshData)

        }
    }

    override fun postDraw() {
        NativeEngine.postDraw(engine)
    }

    override fun playAnim(key: String) {
        _renderer?.playAnim(key)
    }

    override fun pauseAnim(key: String) {
        _renderer?.pauseAnim(key)
    }

    override fun restartAnim(key: String) {
        _renderer?.restartAnim(key)
    }

    override fun seekAnimNext(key: String) {
        _renderer?.seekAnimNext(key)
    }

    override fun seekAnimTo(key: String, time: Float) {
        _renderer?.seekAnimTo(key, time)
    }

    override fun playAnimTo(key: String, time: Float) {
        _renderer?.playAnimTo(key, time)
    }

    override fun setAnimMode(key: String, mode: Animator.AnimMode) {
        _renderer?.setAnimMode(key, mode)
    }

    override fun setAnimEndListener(key: String, cb: () -> Unit) {
        _renderer?.setAnimEndListener(key, cb)
    }

    override fun setAnimUpdateListener(key: String, cb: (Float) -> Unit) {
        _renderer?.setAnimUpdateListener(key, cb)
    }

    /**
     * An unknown name is ignored; the listener runs at the end of each frame callback, after the
     * latch attempt.
     */
    override fun setSurfaceTextureFrameListener(
        textureName: String,
        surfaceTextureFrameListener: ISurfaceTextureFrame
    ) {
        if (surfaceTextureMaps.containsKey(textureName)) {
            surfaceTextureMaps[textureName]?.let {
                it.surfaceTextureFrameListener = surfaceTextureFrameListener
            }
        }
    }

    override fun removeUpdateListener(updateListener: IUpdate) {
        if (_renderer != null) {
            _renderer!!.removeUpdateListener(updateListener)
        }
    }

    /**
     * The handle is non-zero from construction until onDestroy, so a listener set in that window
     * still receives onInit.
     */
    override fun setEngineListener(listener: ICOEEngineListener) {
        coeEngineListener = listener
        //如果已经初始化了 补充回调
        if (engine != 0L) {
            coeEngineListener?.onInit()
        }
    }


    /**
     * Bypasses surfaceSizeRadio; the next size change or setSurfaceRatio recomputes the viewport
     * from the ratio and overwrites these values.
     */
    override fun setRenderSize(renderWidth: Int, renderHeight: Int) {
        surfaceWidth = renderWidth
        surfaceHeight = renderHeight
        NativeEngine.setViewport(engine, renderWidth, renderHeight)
        //调用一次尺寸改变回调
        NativeEngine.setSurface(engine, surface)
        _renderer?.onSizeChanged(
            surfaceWidth, surfaceHeight, surfaceWidthLimit, surfaceHeightLimit
        )
    }

    /**
     * Each non-null renderer is added as a native callback; passing null only clears the field,
     * with no native removal call.
     */
    override fun setRenderer(value: BaseRenderer?) {
        _renderer = value
        _renderer?.let {
            NativeEngine.addCallback(engine, it)
        }

    }

    override fun setFPS(fps: Int) {
        NativeEngine.setFPS(engine, fps)
    }

    /**
     * Before any surface is available the limits are 0, so any ratio yields a 0x0 viewport until
     * the surface arrives.
     */
    override fun setSurfaceRatio(radio: Double) {
        surfaceSizeRadio = radio
        surfaceWidth = (surfaceWidthLimit * surfaceSizeRadio).toInt()
        surfaceHeight = (surfaceHeightLimit * surfaceSizeRadio).toInt()
        NativeEngine.setViewport(engine, surfaceWidth, surfaceHeight)
        NativeEngine.setSurface(engine, surface)
        _renderer?.onSizeChanged(
            surfaceWidth, surfaceHeight, surfaceWidthLimit, surfaceHeightLimit
        )
    }

    /**
     * start and stop only toggle the native engine and the local flag; they do not touch the
     * renderer.
     */
    override fun start() {
        NativeEngine.startEngine(engine)
        isPlaying = true
    }

    override fun stop() {
        NativeEngine.stopEngine(engine)
        isPlaying = false
    }

    /**
     * Visibility maps straight onto start and stop.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            start()
        } else {
            stop()
        }
    }

    /**
     * True only while the handle exists and the last call was start.
     */
    override fun isPlaying(): Boolean {
        return engine != 0L && isPlaying
    }
}
