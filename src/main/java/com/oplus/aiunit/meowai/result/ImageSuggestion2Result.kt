/*
 * Turns an image-suggestion JSON reply into a result holding status codes, on-device operations,
 * step numbers, a thought text and a request id. fromJson reads the top-level codes, then the
 * fields under data, and builds ImageOnDeviceOps from each function_call_rom entry. It always
 * returns an object; empty input or any parsing error gives one with a synthetic message and only
 * the codes read so far.
 */
package com.oplus.aiunit.meowai.result

import android.graphics.Bitmap
import android.util.ArrayMap
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

class ImageSuggestion2Result {
    var code: Int = -1
    var specificCode: Int = -1
    var msg: String? = null
    var steps: List<Int>? = null
    /**
     * fromJson stores "" when data or thought is missing.
     */
    var thinking: String? = ""
    var deviceOpsList: List<ImageOnDeviceOps>? = null
    var jsonStr: String? = null
    var img: Bitmap? = null
    /**
     * Stays 0 on the fallback path; a successful parse without refuseCode stores -1.
     */
    var refuseCode: Int = 0
    var requestId: String? = null

    override fun toString(): String {
        return "ImageSuggestionResult: " +
                "code: $code, " +
                "specificCode: $specificCode, " +
                "steps: $steps, " +
                "thinking: $thinking, " +
                "deviceOpsList: $deviceOpsList, " +
                "img = ${img?.width},${img?.height},${img?.config?.name}"
    }

    companion object {
        @JvmStatic
        fun fromJson(jsonStr: String): ImageSuggestion2Result {
            if (jsonStr.isEmpty() || jsonStr == "") {
                return ImageSuggestion2Result().also {
                    it.code = -1
                    it.specificCode = -1
                    it.msg = "ImageSuggestionResult(code = ${it.code})"
                }
            }

            var code = -1
            var specificCode = -1
            try {
                val json = JSONObject(jsonStr)
                code = json.optInt("code", -1)
                specificCode = json.optInt("specificCode", -1)
                val refuseCode = json.optInt("refuseCode", -1)
                val msg = json.optString("msg")
                val data = json.optJSONObject("data")

                val deviceOpsList = mutableListOf<ImageOnDeviceOps>()
                // Each array element must be a JSONObject, and each of its keys becomes one
                // operation, so {"crop":{"ratio":"1:1"},"rotate":{}} yields two ops: crop with
                // {ratio=1:1} and rotate with an empty map.
                val deviceOpsListJson: JSONArray? = data?.optJSONArray("function_call_rom")
                deviceOpsListJson?.apply {
                    for (i in 0 until this.length()) {
                        val opsJSONObject = this[i] as JSONObject
                        opsJSONObject.keys().forEach {
                            val opsJson = opsJSONObject.optJSONObject(it)
                            val imageOnDeviceOps = ImageOnDeviceOps(opsName = it)
                            // If the key's value is not an object, extraParam stays null;
                            // parameter values are stored as strings, so 90 becomes "90".
                            opsJson?.apply {
                                val map = keys()
                                val extraMap: ArrayMap<String, String> = ArrayMap()
                                map.forEach { key ->
                                    extraMap[key] = this.optString(key)
                                }
                                imageOnDeviceOps.extraParam = extraMap
                            }
                            deviceOpsList.add(imageOnDeviceOps)
                        }
                    }
                }

                var steps: List<Int>? = null
                val stepsJson = data?.optJSONArray("steps")
                // Each step must be an Int, or the cast throws and the whole parse falls back; a
                // missing steps array leaves steps null, unlike deviceOpsList, which stays empty.
                stepsJson?.apply {
                    val stepsList = mutableListOf<Int>()
                    for (i in 0 until this.length()) {
                        val step = this[i] as Int
                        stepsList.add(step)
                    }
                    steps = stepsList
                }

                val thinking = data?.optString("thought")
                // requestId is null only when data is absent, and empty when the key is missing.
                val requestId = data?.optString("requestId")

                return ImageSuggestion2Result().also {
                    it.code = code
                    it.specificCode = specificCode
                    it.msg = msg
                    it.steps = steps
                    it.thinking = thinking ?: ""
                    it.deviceOpsList = deviceOpsList
                    it.jsonStr = jsonStr
                    it.refuseCode = refuseCode
                    it.requestId = requestId
                }
            } catch (e: Exception) {
                Log.e("ImageSuggestionResult", "fromJson err. ${e.message}")
                return ImageSuggestion2Result().also {
                    it.code = code
                    it.specificCode = specificCode
                    it.msg = "ImageSuggestionResult(code = ${it.code})"
                }
            }
        }
    }
}
