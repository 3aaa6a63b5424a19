/*
 * Holds one lazily built Gson with default settings, shared by the JSON extension functions.
 */
package com.oplus.rom.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtil {
    val mGson: Gson by lazy {
        val builder = GsonBuilder()
        builder.create()
    }
}
