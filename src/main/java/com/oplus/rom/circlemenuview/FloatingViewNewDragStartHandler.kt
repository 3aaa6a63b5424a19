/*
 * This has the same body as FloatingViewDragStartHandler: it logs, then calls
 * dismissFloatViewByDragEnd on the manager.
 */
package com.oplus.rom.circlemenuview

import com.oplus.rom.utils.DebugLog

class FloatingViewNewDragStartHandler(private val manager: FloatingManager) : () -> Unit{
    override fun invoke() {
        DebugLog.d("FloatingManager"," mFloatingView  not handle drag start to dismiss")
        manager.dismissFloatViewByDragEnd()
    }

}
