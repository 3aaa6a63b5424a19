/*
 * Holds one detected email address together with its normalized value, and converts it to and from
 * JSON. toJson adds value to the TextIntent fields. fromJson reads startIndex, endIndex, text and
 * value back.
 */
package com.oplus.ointent.regex.email

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import com.oplus.ointent.api.utils.IntentLog
import org.json.JSONObject

/**
 * 邮箱地址解析后的意图
 *
 */
class EmailIntent : TextIntent(IntentType.EMAIL) {
    /**
     * 解析后地址
     */
    var value = ""

    override fun toJson(): JSONObject {
        val json = super.toJson()
        json.putOpt("value", value)
        return json
    }

    companion object {
        private const val TAG = "EmailIntent"

        @JvmStatic
        fun fromJson(jsonString: String?): EmailIntent? {
            // A null or empty string gives null without attempting a parse.
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            return try {
                val obj = JSONObject(jsonString)
                val intent = EmailIntent()
                intent.startIndex = obj.getInt("startIndex")
                intent.endIndex = obj.getInt("endIndex")
                intent.text = obj.getString("text")
                intent.value = obj.getString("value")
                intent
            } catch (e: Exception) {
                IntentLog.e(TAG, "fromJson $jsonString failed. ${e.message}")
                null
            }
        }
    }
}
