/*
 * Helpers for choosing a thread: io runs work on the shared pool, ui posts it to the main handler,
 * io2 and uiCheck switch threads only when needed, and runInCatch logs any throwable and swallows
 * it.
 */
package com.oplus.rom.utils

import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Being inline lets the lambda return from the caller; a caught Error is logged and swallowed too.
 */
inline fun runInCatch(runnable: () -> Unit) {
    try {
        runnable()
    } catch (e: Throwable) {
        DebugLog.e("ThreadUtil", e.message)
    }
}

inline fun runInCatch(
    runnable: () -> Unit,
    errorCallback: () -> Unit
) {
    try {
        runnable()
    } catch (e: Throwable) {
        DebugLog.e("ThreadUtil", e.message)
        errorCallback()
    }
}

/**
 * A delay of zero or less runs at once through execute; 500 schedules the work after 500 ms.
 */
fun io(delayMillis: Long = 0L, runnable: () -> Unit) {
    if (delayMillis > 0L) {
        ThreadUtil.mScheduledThread.schedule({ runnable() }, delayMillis, TimeUnit.MILLISECONDS)
    } else {
        ThreadUtil.mScheduledThread.execute(runnable)
    }
}

fun io2(runnable: () -> Unit) {
    // Called on the main thread, the work moves to the pool; from any other thread it runs
    // synchronously.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        io(runnable = { runnable() })
    } else {
        runnable()
    }
}

fun ui(delayMillis: Long = 0L, runnable: () -> Unit) {
    if (delayMillis > 0L) {
        ThreadUtil.mMainHandler.postDelayed(runnable, delayMillis)
    } else {
        ThreadUtil.mMainHandler.post(runnable)
    }
}

/**
 * Runs inline on the main thread; otherwise it is posted without delay.
 */
fun uiCheck(runnable: () -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        runnable()
    } else {
        ThreadUtil.mMainHandler.post(runnable)
    }
}
