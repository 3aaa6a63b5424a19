/*
 * Holds a text intent that also carries a number and its unit symbols, and converts it to and from
 * JSON. toJson adds the four extra fields to the object built by the base class, and fromJson
 * rebuilds an instance from such a string or returns null.
 */
package com.oplus.ointent.regex.unit

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import com.oplus.ointent.api.utils.IntentLog
import org.json.JSONObject

class UnitIntent(type: IntentType) : TextIntent(type) {
    var value = 0.0

    var symbol = ""

    /**
     * 需要计算的符号
     */
    var calSymbol = ""

    /**
     * Defaults to true here, but fromJson sets it to false when the key is missing.
     */
    var isInMap = true
    override fun toJson(): JSONObject {
        val jsonObject = super.toJson()
        jsonObject.putOpt("value", value)
        jsonObject.putOpt("symbol", symbol)
        jsonObject.putOpt("calSymbol", calSymbol)
        jsonObject.putOpt("isInMap", isInMap)
        return jsonObject
    }

    companion object {
        private const val TAG = "UnitIntent"
        @JvmStatic
        fun fromJson(jsonString: String?): UnitIntent? {
            jsonString?.let {
                if (it.isEmpty().not()) {
                    // A null or empty string returns null without logging. Any parse failure, such
                    // as a missing intentType or value key or an unknown enum name, is logged and
                    // also returns null.
                    try {
                        val jsonObject = JSONObject(it)
                        val intentType = IntentType.valueOf(jsonObject.getString("intentType"))
                        val ocrIntent = UnitIntent(intentType)
                        ocrIntent.startIndex = jsonObject.getInt("startIndex")
                        ocrIntent.endIndex = jsonObject.getInt("endIndex")
                        ocrIntent.text = jsonObject.getString("text")
                        ocrIntent.value = jsonObject.getDouble("value")
                        // optString gives an empty string when the key is absent, which matches
                        // the field defaults.
                        ocrIntent.symbol = jsonObject.optString("symbol")
                        ocrIntent.calSymbol = jsonObject.optString("calSymbol")
                        ocrIntent.isInMap = jsonObject.optBoolean("isInMap")
                        return ocrIntent
                    } catch (e: Exception) {
                        IntentLog.e(TAG, "fromJson $jsonString failed. ${e.message}")
                    }
                }
            }
            return null
        }
    }

}
