/*
 * Provides two app-wide coroutine scopes, one on the IO dispatcher and one on the main thread,
 * each backed by a SupervisorJob so one failing child does not cancel its siblings or the scope.
 * Both share one logging exception handler, and the two helpers launch a block into a scope and
 * return its Job.
 */
package com.oplus.rom.aiplanner

import android.annotation.SuppressLint
import com.oplus.rom.utils.DebugLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object CoroutineUtils {

    /**
     * Uncaught exceptions whose message is null are not logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        e.message?.let { message ->
            DebugLog.e("CoroutineUtils", message, e)
        }
    }

    val ioScope = CoroutineScope(SupervisorJob() + exceptionHandler + Dispatchers.IO)

    val mainScope = CoroutineScope(SupervisorJob() + exceptionHandler + Dispatchers.Main)

    @JvmStatic
    fun runInCoroutineScope(block: suspend CoroutineScope.() -> Unit): Job {
        // The block runs with the launched coroutine's own scope as its receiver.
        return ioScope.launch { block.invoke(this) }
    }

    @JvmStatic
    fun runInMainScope(block: suspend CoroutineScope.() -> Unit): Job {
        return mainScope.launch { block.invoke(this) }
    }

}
