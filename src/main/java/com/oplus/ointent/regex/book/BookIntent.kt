/*
 * Holds one detected book title and converts it to and from JSON. toJson adds the name to whatever
 * TextIntent.toJson writes. fromJson rebuilds an intent from the keys startIndex, endIndex, text
 * and name.
 */
package com.oplus.ointent.regex.book

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import com.oplus.ointent.api.utils.IntentLog
import org.json.JSONObject

/**
 * 书名号解析后的意图
 *
 */
class BookIntent : TextIntent(IntentType.BOOK) {
    /**
     * 书名
     * 需排除书名号
     */
    var name = ""

    override fun toJson(): JSONObject {
        val json = super.toJson()
        json.putOpt("name", name)
        return json
    }

    companion object {
        private const val TAG = "BookIntent"

        @JvmStatic
        fun fromJson(jsonString: String?): BookIntent? {
            // A null or empty string gives null without attempting a parse.
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            return try {
                val obj = JSONObject(jsonString)
                val intent = BookIntent()
                intent.startIndex = obj.getInt("startIndex")
                intent.endIndex = obj.getInt("endIndex")
                intent.text = obj.getString("text")
                intent.name = obj.getString("name")
                intent
            } catch (e: Exception) {
                IntentLog.e(TAG, "fromJson $jsonString failed. ${e.message}")
                null
            }
        }
    }
}
