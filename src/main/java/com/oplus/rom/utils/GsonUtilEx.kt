@file:JvmName("GsonUtilEx")

package com.oplus.rom.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The call forms of [GsonUtil]'s extensions that callers use besides the extension form: Java's
 * `GsonUtilEx.fromJson(json, cls)`, the plain `jsonToBean(json, type)` and `toJson(any)`, and the reified
 * `json.jsonToBean<T>()`.
 */
fun <T> fromJson(json: String, cls: Class<T>): T? = json.jsonToBean(cls)

fun <T> jsonToBean(json: String, type: Type): T? = json.jsonToBean(type)

fun toJson(any: Any): String = any.toJson()

inline fun <reified T> String.jsonToBean(): T? = jsonToBean(object : TypeToken<T>() {}.type)
