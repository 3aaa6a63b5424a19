/*
 * JSON extensions over the shared Gson: parse syntax errors give null, and any serialization
 * failure gives an empty string.
 */
@file:JvmName("GsonUtilKt")

package com.oplus.textintent.network.utils

import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

// fromJson扩展函数，解析失败时返回null
fun <T> String.fromJson(type: Type): T? = try {
    GsonUtil.mGson.fromJson(this, type)
} catch (e: JsonSyntaxException) {
    null
}

fun Any.toJson(): String {
    return kotlin.runCatching {
        GsonUtil.mGson.toJson(this)
    }.getOrDefault("")
}
