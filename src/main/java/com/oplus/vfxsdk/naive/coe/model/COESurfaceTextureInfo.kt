/*
 * Groups the objects tied to one SurfaceTexture-backed texture. These are the SurfaceTexture and
 * its Surface, frame and canvas-draw listeners, a texture name, a Texture and a 16-float matrix.
 * Every field is mutable and starts empty, false or null.
 */
package com.oplus.vfxsdk.naive.coe.model

import android.graphics.SurfaceTexture
import android.view.Surface
import com.oplus.vfxsdk.naive.coe.api.IDrawCanvas
import com.oplus.vfxsdk.naive.coe.api.ISurfaceTextureFrame
import com.oplus.vfxsdk.naive.coe.engine.Texture

class COESurfaceTextureInfo {
    var surfaceTextureFrameListener: ISurfaceTextureFrame? = null
    var onFrameAvailableListener: SurfaceTexture.OnFrameAvailableListener? = null
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    var textureName: String = ""
    var isSurfaceCanvas: Boolean = false
    var drawCanvasListener: IDrawCanvas? = null
    var texture: Texture? = null
    var stMatrix: FloatArray = FloatArray(16) //16 * Float(4bytes)
}
