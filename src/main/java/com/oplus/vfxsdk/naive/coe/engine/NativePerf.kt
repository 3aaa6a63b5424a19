/*
 * JNI entry points that serialize, deserialize and record performance Stat values in native code.
 */
package com.oplus.vfxsdk.naive.coe.engine

import com.oplus.vfxsdk.common.perf.Stat

import java.nio.ByteBuffer

class NativePerf {

    companion object {
        @JvmStatic
        external fun Deserialize(buffer: ByteBuffer)
        @JvmStatic
        external fun Serialize() : ByteArray?
        @JvmStatic
        external fun addStat(ptr: Long , str: String, stat: Stat)
        @JvmStatic
        external fun getStat(ptr: Long, std: String): Stat

        /**
         * This runs when the class loads, so the library is in place before any external call.
         */
        init {
            System.loadLibrary("naiveEngine")
        }
    }
}
