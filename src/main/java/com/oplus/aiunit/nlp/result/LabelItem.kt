/*
 * Pairs a label with a float score and converts it to and from JSON under "label" and "score".
 * fromJson parses a string and delegates to fromJsonObject, and every failure path returns null
 * instead of throwing.
 */
package com.oplus.aiunit.nlp.result

import com.oplus.aiunit.core.protocol.ValueType
import org.json.JSONException
import org.json.JSONObject

class LabelItem(label: String, score: Float) : ValueType {
    var label: String = label

    var score: Float = score

    /**
     * A NaN or infinite score makes put throw, which surfaces here as null.
     */
    override fun toJson(): JSONObject? {
        return try {
            JSONObject()
                .put("label", label)
                .put("score", score)
        } catch (e: JSONException) {
            null
        }
    }

    override fun toString(): String = "LabelItem(label: $label, score: $score)"

    companion object {
        @JvmStatic
        fun fromJson(jsonString: String?): LabelItem? {
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            return try {
                fromJsonObject(JSONObject(jsonString))
            } catch (e: JSONException) {
                null
            }
        }

        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): LabelItem? {
            if (jsonObj == null) {
                return null
            }
            return try {
                val label = jsonObj.getString("label")
                // The score is read as a double and narrowed, so 0.1 becomes the nearest float and
                // an integer such as 1 is accepted as 1.0.
                val score = jsonObj.getDouble("score").toFloat()
                LabelItem(label, score)
            } catch (e: JSONException) {
                null
            }
        }
    }
}
