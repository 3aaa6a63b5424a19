/*
 * Implements the IRomServer binder stub, and startRomCommon only writes an info log line.
 */
package com.oplus.rom.provider

import android.view.viewdrag.IRomServer

import com.oplus.rom.utils.DebugLog

class BootupServiceEx : IRomServer.Stub() {
    override fun startRomCommon() {
        DebugLog.i("BootupServiceEx", "startRomCommon start")
    }
}
