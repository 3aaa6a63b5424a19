/*
 * A no-argument callback that logs, then calls dismissFloatViewByDragEnd on the given
 * FloatingManager.
 */
package com.oplus.rom.circlemenuview

import com.oplus.rom.utils.DebugLog

class FloatingViewDragStartHandler (private val manager: FloatingManager) : () -> Unit{
    override fun invoke() {
        DebugLog.d("FloatingManager"," mFloatingView  not handle drag start to dismiss")
        manager.dismissFloatViewByDragEnd()
    }

}
