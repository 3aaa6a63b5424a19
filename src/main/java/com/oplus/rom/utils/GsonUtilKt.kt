/*
 * Serialises any object to JSON and parses JSON into a given type through the shared Gson.
 * Failures are logged and give an empty string or null.
 */
@file:JvmName("GsonUtilKt")

package com.oplus.rom.utils

import java.lang.reflect.Type

/**
 * 针对[GsonUtil]的扩展库
 */

private const val TAG = "GsonUtil"

fun Any.toJson(): String {
    return try {
        GsonUtil.mGson.toJson(this)!!
    } catch (e: Exception) {
        DebugLog.e(TAG, "toJson", e)
        ""
    }
}

fun <T> String.jsonToBean(type: Type): T? {
    return try {
        GsonUtil.mGson.fromJson(this, type) as T?
    } catch (e: Exception) {
        DebugLog.e(TAG, "toJson", e)
        null
    }
}
