/*
 * Builds a scored label from JSON and returns null as a whole when a required key is missing or
 * mistyped.
 */
package com.oplus.aiunit.vision.result.picture

import org.json.JSONException
import org.json.JSONObject

class LabelResult(
    val id: Int = -1, val score: Float = 0f, val label: String = "", val enLabel: String = ""
) {
    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): LabelResult? {
            if (jsonObj == null) return null
            return try {
                val id = jsonObj.getInt("id")
                // The JSON number is narrowed to Float, so 0.123456789 becomes about 0.12345679.
                val score = jsonObj.getDouble("score").toFloat()
                val label = jsonObj.getString("label")
                // Only enLabel is optional: unlike the other reads, optString does not throw when
                // the key is absent.
                val enLabel = jsonObj.optString("enLabel")
                LabelResult(id, score, label, enLabel)
            } catch (e: JSONException) {
                null
            }
        }
    }

    override fun toString(): String {
        return "LabelResult[id:$id, score:$score, label:$label, enLabel:$enLabel]"
    }
}
