/*
 * Converts a JSON response string into a PicFixResult holding status codes, message, step list,
 * thinking text, on-device operations and a usage pair. Callers use the static fromJson, which
 * reads the top-level status fields, then walks the optional data object for its nested arrays,
 * and keeps the raw string alongside. Empty input and any parse or cast failure give a fallback
 * result whose msg is built from the code, so fromJson itself does not throw.
 */
package com.oplus.aiunit.meowai.result

import android.graphics.Bitmap
import android.util.ArrayMap
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.JvmStatic

class PicFixResult {
    var code = -1
    var specificCode = -1
    var steps: List<Int>? = null
    var thinking: String? = ""
    var msg: String? = null
    var img: Bitmap? = null
    var deviceOpsList: List<ImageOnDeviceOps>? = null
    /**
     * Filled from the first two elements of data.ps_used; stays null when that array is missing or
     * has fewer than two entries.
     */
    var useLimit: Pair<Int, Int>? = null
    var jsonStr: String? = null
    /**
     * Stays 0 in fallback results; fromJson stores -1 when a parsed response lacks the key.
     */
    var refuseCode: Int = 0

    override fun toString(): String {
        return "PicFixResult: code: $code, specificCode: $specificCode, msg: $msg, useLimit: $useLimit"+
                " steps: $steps, thinking: $thinking, deviceOpsList: $deviceOpsList"+
                ", img = ${img?.width},${img?.height},${img?.config?.name}"
    }

    companion object {
        @JvmStatic
        fun fromJson(jsonStr: String): PicFixResult {
            if (jsonStr.isEmpty() || jsonStr == "") {
                return PicFixResult().apply {
                    code = -1
                    specificCode = -1
                    msg = "PicFixResult(code = $code)"
                }
            }
            var code = -1
            var specificCode = -1
            try {
                val json = JSONObject(jsonStr)
                code = json.optInt("code", -1)
                specificCode = json.optInt("specificCode", -1)
                val refuseCode = json.optInt("refuseCode", -1)
                val msg = json.optString("message")
                val jsonData: JSONObject? = json.optJSONObject("data")
                val deviceOpsJson: JSONArray? = jsonData?.optJSONArray("function_call_rom")
                val deviceOpsList = mutableListOf<ImageOnDeviceOps>()
                // Each array element must be a JSON object, or the cast throws into the fallback
                // path; every key of it becomes one operation, e.g. [{"crop":{"x":1}}] yields op
                // "crop" with extraParam {x="1"}.
                deviceOpsJson?.let { arrayJson ->
                    for (i in 0 until arrayJson.length()) {
                        val opsJson = arrayJson.get(i) as JSONObject
                        opsJson.keys().forEach {
                            val opsName = it
                            val extraJson = opsJson.optJSONObject(opsName)
                            ImageOnDeviceOps(opsName, null).apply {
                                // A value that is not a JSON object leaves extraParam as the
                                // constructor set it; object values are flattened to strings.
                                extraJson?.let {
                                    val extraMap = ArrayMap<String, String>().apply {
                                        extraJson.keys().forEach { key ->
                                            put(key, extraJson.optString(key))
                                        }
                                    }
                                    extraParam = extraMap
                                }
                                deviceOpsList.add(this)
                            }
                        }
                    }
                }

                // A non-Int element makes the cast throw, e.g. "2" as a string sends the whole
                // parse to the catch block.
                val steps: MutableList<Int>? = jsonData?.optJSONArray("steps")?.let {
                    mutableListOf<Int>().apply {
                        for (i in 0 until it.length()) {
                            add(it.get(i) as Int)
                        }
                    }
                }
                // Elements are stored as read from the JSON; no per-element conversion happens here
                @Suppress("UNCHECKED_CAST")
                val psUsed: Pair<Int, Int>? = jsonData?.optJSONArray("ps_used")?.let {
                    if (it.length() >= 2) Pair(it.get(0), it.get(1)) as Pair<Int, Int> else null
                }
                val thinking: String? = jsonData?.optString("thinking")
                return PicFixResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = msg
                    this.steps = steps
                    // optString already yields an empty string when data exists but lacks
                    // thinking; the elvis covers a missing data object.
                    this.thinking = thinking ?: ""
                    this.deviceOpsList = deviceOpsList
                    this.useLimit = psUsed
                    this.jsonStr = jsonStr
                    this.refuseCode=refuseCode
                }
            } catch (e: Exception) {
                Log.e("PicFixResult", "fromJson err. ${e.message}", e)
                return PicFixResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = "PicFixResult(code = $code)"
                }
            }
        }
    }
}
