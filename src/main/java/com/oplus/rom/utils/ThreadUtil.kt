/*
 * Holds the app's shared background threads and handlers: a scheduled thread pool sized to the CPU
 * count plus one, several lazily started background HandlerThreads that each back one Handler, and
 * a Handler on the main looper. Reading a handler for the first time creates and starts its
 * thread.
 */
package com.oplus.rom.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors

object ThreadUtil {

    // 耗时的IO操作线程池
    var mScheduledThread =
        Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() + 1)

    /**
     * start() runs inside apply, so the looper already exists when mIOHandler or workLoop reads
     * it.
     */
    val mAsyncHandlerThread: HandlerThread by lazy {
        HandlerThread("Sidebar_HandlerThread", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
    }

    val mAiLoopHandlerThread: HandlerThread by lazy {
        HandlerThread("AiLoop_HandlerThread", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
    }

    val mAiLoopNewHandlerThread: HandlerThread by lazy {
        HandlerThread("AiLoop_NewHandlerThread", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
    }

    val mIOHandler: Handler by lazy { Handler(mAsyncHandlerThread.looper) }

    val mAiLoopHandler: Handler by lazy { Handler(mAiLoopHandlerThread.looper) }

    val mAiLoopNewHandler: Handler by lazy { Handler(mAiLoopNewHandlerThread.looper) }

    /**
     * Its thread is declared further down, but lazy delegation creates that thread only on first
     * read, so the order is harmless.
     */
    val mRecentDataIOHandler: Handler by lazy { Handler(mRecentDataAsyncHandlerThread.looper) }

    // 最近使用数据变化线程，该线程独立于IO线程
    val mRecentDataAsyncHandlerThread: HandlerThread by lazy {
        HandlerThread("Sidebar_RecentDataHandlerThread", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
    }

    // 异步线程
    val workLoop: Looper
        get() = mAsyncHandlerThread.looper

    // Ui的线程
    var mMainHandler: Handler = Handler(Looper.getMainLooper())
}
