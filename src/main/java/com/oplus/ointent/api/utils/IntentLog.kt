/*
 * Wraps android.util.Log so every tag reads OIntent, or OIntent(<last package segment>) after init
 * with a Context, followed by a dash and the caller's tag, as in "OIntent(app)-Utils". Verbose and
 * debug output appear only while the flag set by init is on. Info, warning and error always log,
 * and a null message is logged as "null".
 */
package com.oplus.ointent.api.utils

import android.content.Context
import android.util.Log
import kotlin.jvm.JvmStatic

object IntentLog {

    /**
     * Volatile, so a flag that init sets on one thread is seen by loggers on other threads.
     */
    @Volatile
    private var debuggable = false

    private const val BASE_TAG = "OIntent"

    private var TAG = BASE_TAG


    @JvmStatic
    fun init(debugMode: Boolean) {
        debuggable = debugMode
    }

    @JvmStatic
    fun init(context: Context, debugMode: Boolean) {
        debuggable = debugMode
        val packageName: String = context.applicationInfo.packageName
        val endIndex: Int = packageName.lastIndexOf(".")
        // Appends the last package segment, so "com.example.app" gives "OIntent(app)", however often
        // init runs. A name with no dot, or one ending in a dot, keeps the tag.
        if (endIndex > 0 && endIndex + 1 < packageName.length) {
            TAG = "$BASE_TAG(${packageName.substring(endIndex + 1)})"
        }

    }

    @JvmStatic
    fun v(tag: String, msg: String?) {
        if (debuggable) {
            Log.v("$TAG-$tag", msg ?: "null")
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (debuggable) {
            Log.d("$TAG-$tag", msg ?: "null")
        }
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        Log.i("$TAG-$tag", msg ?: "null")
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        Log.w("$TAG-$tag", msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e("$TAG-$tag", msg ?: "null")
    }

    @JvmStatic
    fun isDebugMode(): Boolean {
        return debuggable
    }
}
