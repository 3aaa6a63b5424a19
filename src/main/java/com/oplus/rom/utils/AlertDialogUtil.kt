/*
 * Keeps weak references to dialogs so they can all be dismissed together. addDialog appends at
 * once on the caller's thread, while removeAll and removeDialog do their work in tasks posted to
 * ThreadUtil.mMainHandler.
 */
package com.oplus.rom.utils

import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException

object AlertDialogUtil {
    private const val TAG = "AlertDialogUtil"
    private var dialogList: ArrayList<WeakReference<AlertDialog>> = arrayListOf()

    @JvmStatic
    fun addDialog(dialog: WeakReference<AlertDialog>) {
        dialogList.add(dialog)
    }

    @JvmStatic
    fun removeAll() {
        // The size is checked before posting so nothing is queued when no dialog is tracked. It is
        // checked again inside the task because the list can change before the task runs.
        if (dialogList.size == 0) return
        ThreadUtil.mMainHandler.post {
            if (dialogList.size == 0) return@post
            try {
                dialogList.forEach { dialog ->
                    dialog.get()?.dismiss()
                }
                // The list is cleared only after every dismiss finishes; if the exception is
                // thrown, the entries stay and the error is only logged.
                dialogList.clear()
            } catch (e: ConcurrentModificationException) {
                DebugLog.d(TAG, "removeAll $e")
            }
        }
    }

    @JvmStatic
    fun removeDialog(dialog: AlertDialog) {
        ThreadUtil.mMainHandler.post {
            try {
                dialogList.removeIf { it.get() == dialog }
            } catch (e: ConcurrentModificationException) {
                DebugLog.d(TAG, "removeDialog $e")
            }
        }
    }
}
