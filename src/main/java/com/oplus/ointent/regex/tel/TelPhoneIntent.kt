/*
 * Carries one detected phone match: its span and text, plus a normalized value and a type label.
 * toJson and fromJson convert it to and from JSON.
 */
package com.oplus.ointent.regex.tel

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import com.oplus.ointent.api.utils.IntentLog
import org.json.JSONObject

class TelPhoneIntent : TextIntent(IntentType.PHONE) {
    var value: String
    var specType: String
    /**
     * Adds value and specType to the fields the base class serializes.
     */
    override fun toJson(): JSONObject {
        val jsonObject = super.toJson()
        jsonObject.putOpt("value", value)
        jsonObject.putOpt("specType", specType)
        return jsonObject
    }

    companion object {
        private const val TAG = "TelPhoneIntent"
        @JvmStatic
        fun fromJson(jsonString: String?): TelPhoneIntent? {
            // Null or empty input yields null without attempting a parse.
            if (jsonString == null || jsonString.isEmpty()) {
                return null
            }
            var textIntent: TelPhoneIntent? = null
            try {
                val jsonObject = JSONObject(jsonString)
                val phoneIntent = TelPhoneIntent()
                phoneIntent.startIndex = jsonObject.getInt("startIndex")
                phoneIntent.endIndex = jsonObject.getInt("endIndex")
                phoneIntent.text = jsonObject.getString("text")
                phoneIntent.value = jsonObject.getString("value")
                // specType is optional and becomes "" when absent. A missing startIndex, endIndex,
                // text or value throws instead.
                phoneIntent.specType = jsonObject.optString("specType")
                textIntent = phoneIntent
            } catch (e: Exception) {
                IntentLog.e(TAG, "fromJson $jsonString failed. ${e.message}")
            }
            return textIntent
        }
    }

    init {
        value = ""
        specType = ""
    }
}
