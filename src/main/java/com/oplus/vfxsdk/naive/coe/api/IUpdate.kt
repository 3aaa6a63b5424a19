/*
 * Listener that receives a Double time on each dispatched update.
 */
package com.oplus.vfxsdk.naive.coe.api

interface IUpdate {
    fun onUpdate(time: Double)
}
