/*
 * Turns a JSON response string into a mutable result holding status codes, a message, step ids, a
 * thought text and a list of on-device operations. fromJson reads the top-level codes and
 * "message", then reads the nested "data" object: each key of each object in "function_call_rom"
 * becomes one ImageOnDeviceOps with its fields as a string map. Any exception during parsing is
 * logged, and the result then keeps the codes read so far plus a generic msg. fromJson never sets
 * img.
 */
package com.oplus.aiunit.meowai.result

import android.graphics.Bitmap
import android.util.ArrayMap
import android.util.Log
import org.json.JSONObject

class ImageSuggestionResult {
    var code = -1
    var specificCode = -1
    var img: Bitmap? = null
    var steps: List<Int>? = null
    var thinking: String? = ""
    var msg: String? = null
    var deviceOpsList: List<ImageOnDeviceOps>? = null
    var jsonStr: String? = null
    /**
     * Stays 0 on the empty-input and error paths, but a parsed response without "refuseCode"
     * stores -1.
     */
    var refuseCode = 0

    /**
     * Prints only the bitmap's width, height and config name; msg and jsonStr are left out.
     */
    override fun toString(): String {
        return "ImageSuggestionResult: code: $code, specificCode: $specificCode, " +
            "steps: $steps, thinking: $thinking, deviceOpsList: $deviceOpsList, " +
            "img = ${img?.width},${img?.height},${img?.config?.name}"
    }

    companion object {
        /**
         * from json 解析
         */
        @JvmStatic
        fun fromJson(jsonStr: String): ImageSuggestionResult {
            // Empty input skips parsing and returns code -1 with msg "ImageSuggestionResult(code =
            // -1)".
            if (jsonStr.isEmpty() || jsonStr == "") {
                return ImageSuggestionResult().apply {
                    code = -1
                    specificCode = -1
                    msg = "ImageSuggestionResult(code = $code)"
                }
            }
            // Declared outside the try so the catch block can report codes already read; e.g. if
            // "code":200 was read and a later cast fails, the error result still carries 200.
            var code = -1
            var specificCode = -1
            return try {
                val jsonObj = JSONObject(jsonStr)
                code = jsonObj.optInt("code", -1)
                specificCode = jsonObj.optInt("specificCode", -1)
                val refuseCode = jsonObj.optInt("refuseCode", -1)
                val msg = jsonObj.optString("message")
                // With no "data" object, deviceOpsList ends up empty, steps null and thinking "".
                val dataJson = jsonObj.optJSONObject("data")
                val suggestArrayJson = dataJson?.optJSONArray("function_call_rom")
                val deviceOpsList = ArrayList<ImageOnDeviceOps>()
                suggestArrayJson?.let {
                    for (i in 0 until it.length()) {
                        // Every element must be a JSON object, otherwise the ClassCastException
                        // falls to the catch block.
                        val suggestJson = it.get(i) as JSONObject
                        // One op per key; e.g. {"crop":{"ratio":"1:1"},"rotate":{}} gives crop
                        // with {ratio=1:1} and rotate with an empty map, while a key whose value
                        // is not an object keeps extraParam null.
                        suggestJson.keys().forEach { key ->
                            val paramsJson = suggestJson.optJSONObject(key)
                            val deviceOps = ImageOnDeviceOps(key, null)
                            paramsJson?.let {
                                val paramsMap = ArrayMap<String, String>()
                                paramsJson.keys().forEach { paramsKey ->
                                    paramsMap[paramsKey] = paramsJson.optString(paramsKey)
                                }
                                deviceOps.extraParam = paramsMap
                            }
                            deviceOpsList.add(deviceOps)
                        }
                    }
                }
                val stepsJsonArray = dataJson?.optJSONArray("steps")
                val steps = stepsJsonArray?.let {
                    val list = mutableListOf<Int>()
                    for (i in 0 until it.length()) {
                        // Elements must be JSON integers; a value such as "3" or 3.5 fails the
                        // cast and the whole result takes the error branch.
                        list.add(it.get(i) as Int)
                    }
                    list
                }
                val thinking = dataJson?.optString("thought")

                ImageSuggestionResult().also {
                    it.code = code
                    it.specificCode = specificCode
                    it.msg = msg
                    it.steps = steps
                    it.thinking = thinking ?: ""
                    it.deviceOpsList = deviceOpsList
                    it.jsonStr = jsonStr
                    it.refuseCode = refuseCode
                }
            } catch (e: Exception) {
                // This result carries only code, specificCode and msg, while refuseCode stays 0
                // and the lists stay null.
                Log.e("ImageSuggestionResult", "fromJson err. ${e.message}")
                ImageSuggestionResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    msg = "ImageSuggestionResult(code = $code)"
                }
            }
        }
    }
}
