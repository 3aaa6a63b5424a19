/*
 * A no-argument callback that logs, then calls dismissHotNewView on the given FloatingManager.
 */
package com.oplus.rom.circlemenuview

import com.oplus.rom.utils.DebugLog

class AILoopDragStartHandler(private val manager: FloatingManager) : () -> Unit {
    override fun invoke() {
        DebugLog.d("FloatingManager"," showAILoopView mFloatingView  not handle drag start to dismiss")
        manager.dismissHotNewView()
    }
}
