/*
 * Holds one lazily built default Gson shared by the JSON extension functions.
 */
package com.oplus.textintent.network.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonUtil {

    const val TAG = "GsonUtil"
    /**
     * Gson单例
     */
    val mGson: Gson by lazy { GsonBuilder().create() }

}
