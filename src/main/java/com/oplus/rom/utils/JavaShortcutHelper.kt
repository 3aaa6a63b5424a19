/*
 * Exposes ShortcutHelper to Java callers. Calls pass straight through, and values from its status
 * flow reach a plain callback inside the given lifecycle's coroutine scope.
 */
package com.oplus.rom.utils

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

/**
 * Java 调用快捷方式的辅助类
 * @param context 上下文
 * @param lifecycle 生命周期
 */
class JavaShortcutHelper(context: Context, private val lifecycle: Lifecycle){

    private val helper: ShortcutHelper = ShortcutHelper(context, lifecycle)

    fun addShortcut() {
        helper.addShortcut()
    }

    fun observeStatus(callback: (Boolean) -> Unit) {
        // Each call starts another collector, and each one stops only when the lifecycle's scope
        // is cancelled at DESTROYED.
        lifecycle.coroutineScope.launch {
            helper.shortcutAddStatusFlow.collect { callback(it) }
        }
    }

    companion object {
        @JvmStatic
        fun isAdded(context: Context): Boolean {
            return ShortcutHelper.isAddShortCut(context)
        }
    }
}
