/*
 * Parses a JSON response into a TemplateResult carrying the status codes and the data entries for
 * the lighting and style functions. fromJson reads code first and only inspects the data array
 * when code is 0; every other outcome, including parse errors, returns a fallback whose msg is
 * built from the code and whose jsonStr is null.
 */
package com.oplus.aiunit.meowai.result

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.JvmStatic

class TemplateResult {
    var code = -1
    var specificCode = -1
    var msg: String? = null
    var jsonStr: String? = null
    var lightingJson: JSONObject? = null
    var styleJson: JSONObject? = null
    override fun toString(): String {
        return "TemplateResult: code: $code, specificCode: $specificCode, msg: $msg" +
                ", lightingJson: $lightingJson, styleJson: $styleJson"
    }

    companion object {
        const val lightingFuncName = "AI Lighting"
        const val styleFuncName = "AI Style"

        /**
         * Key read from each data entry to decide which of the two function names it matches.
         */
        const val funcNameKey = "funcName"

        @JvmStatic
        fun fromJson(jsonStr: String): TemplateResult {
            if (jsonStr.isEmpty() || jsonStr == "") {
                return TemplateResult().apply {
                    code = -1
                    specificCode = -1
                    msg = "TemplateResult(code = $code)"
                }
            }
            var code = -1
            var specificCode = -1
            try {
                val json = JSONObject(jsonStr)
                code = json.optInt("code", -1)
                specificCode = json.optInt("specificCode", -1)
                // A non-zero code skips data entirely and falls through to the fallback, e.g. code
                // 5 gives msg "TemplateResult(code = 5)".
                if (code == 0) {
                    val msg = json.optString("message")
                    // A missing or non-array data value fails this cast and lands in the catch;
                    // removing it also drops data from the parsed JSONObject.
                    val funArray = json.remove("data") as JSONArray
                    var lightingJson: JSONObject? = null
                    var styleJson: JSONObject? = null
                    (0 until funArray.length()).forEach {
                        val funJson = funArray.getJSONObject(it)
                        val funcName = funJson.getString(funcNameKey)
                        if (funcName == lightingFuncName) {
                            lightingJson = funJson
                        } else if (funcName == styleFuncName) {
                            styleJson = funJson
                        }
                    }
                    return TemplateResult().apply {
                        this.code = code
                        this.specificCode = specificCode
                        this.jsonStr = jsonStr
                        this.lightingJson = lightingJson
                        this.styleJson = styleJson
                        this.msg = msg
                    }
                }
            } catch (e: Exception) {
                Log.e("TemplateResult", "fromJson err. ${e.message}", e)
            }
            return TemplateResult().apply {
                this.code = code
                this.specificCode = specificCode
                this.msg = "TemplateResult(code = $code)"
            }
        }
    }
}
