package com.oplus.vfxsdk.naive.coe.api

/**
 * Told each time a new frame of an input SurfaceTexture has reached the engine.
 */
interface ISurfaceTextureFrame {
    fun onFrameAvailableListener()
}
