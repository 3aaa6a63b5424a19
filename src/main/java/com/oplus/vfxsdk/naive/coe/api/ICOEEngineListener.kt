package com.oplus.vfxsdk.naive.coe.api

/**
 * Life cycle of a COE engine: set up, effect loaded, surface resized, destroyed.
 */
interface ICOEEngineListener {
    fun onInit()

    fun onLoaded()

    fun onSurfaceChange()

    fun onDestroyed()
}
