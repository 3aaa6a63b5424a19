/*
 * Holds a process-wide context and environment flag. Once a context is stored, later init calls
 * keep it, but devEnvironment is overwritten on every call.
 */
package com.oplus.textintent.network.utils

import android.content.Context

object NetworkModuleUtil {
    var applicationContext: Context? = null
    var devEnvironment = false

    @JvmStatic
    fun init(context: Context, devEnv: Boolean = false) {
        if (applicationContext == null) {
            applicationContext = context.applicationContext
        }
        this.devEnvironment = devEnv
    }

}
