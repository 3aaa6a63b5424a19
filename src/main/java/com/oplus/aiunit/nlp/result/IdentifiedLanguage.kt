/*
 * Holds one language tag with its confidence and converts it to and from JSON under the keys
 * "languageTag" and "confidence". Because toJson and fromJson use the same keys, the output of one
 * can be read back by the other.
 */
package com.oplus.aiunit.nlp.result

import com.oplus.aiunit.core.utils.AILog
import org.json.JSONException
import org.json.JSONObject

/**
 * Return language identification result.
 */
class IdentifiedLanguage {
    /**
     * Language tag.
     */
    var languageTag: String = ""

    /**
     * The possibility of the language tag being the correct tag to current text.
     */
    var confidence: Double = 0.0

    /**
     * A NaN or infinite confidence makes org.json throw JSONException, which is declared for Java
     * callers.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.putOpt("languageTag", languageTag)
        json.putOpt("confidence", confidence)
        return json
    }

    companion object {
        @JvmStatic
        fun fromJson(jsonString: String?): IdentifiedLanguage? {
            // Null or empty input returns null without logging anything.
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            return try {
                val json = JSONObject(jsonString)
                val languageItem = IdentifiedLanguage()
                languageItem.languageTag = json.getString("languageTag")
                languageItem.confidence = json.getDouble("confidence")
                languageItem
            } catch (e: Exception) {
                AILog.e("NlpEntity", "fromJson $jsonString failed. ${e.message}")
                null
            }
        }
    }
}
