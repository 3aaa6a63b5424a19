/*
 * Builds a typed, named, scored detection with a bounding RectF from a JSON object, mapping the
 * labelId, text, score and bbox keys onto the fields. Parsing is all-or-nothing, and a failure
 * returns null.
 */
package com.oplus.aiunit.vision.result.picture

import android.graphics.RectF
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Item class of GameZone
 *
 */
data class GameHotZoneItem(
    /**
     * Type of target.
     */
    val type: Int,
    /**
     * Name of target.
     */
    val name: String,
    /**
     * Score of target.
     */
    val score: Float,
    /**
     * Bounding rect of target.
     */
    val rect: RectF,
) {
    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): GameHotZoneItem? {
            if (jsonObj == null) {
                return null
            }
            return try {
                val type = jsonObj.getInt("labelId")
                val name = jsonObj.getString("text")
                val score = BigDecimal.valueOf(jsonObj.getDouble("score")).toFloat()
                // bbox must hold at least four numbers, read in RectF order as left, top, right,
                // bottom. Extra elements are ignored, and fewer than four throw into the catch.
                val bbox = jsonObj.getJSONArray("bbox")
                val rect = RectF(
                    BigDecimal.valueOf(bbox.getDouble(0)).toFloat(),
                    BigDecimal.valueOf(bbox.getDouble(1)).toFloat(),
                    BigDecimal.valueOf(bbox.getDouble(2)).toFloat(),
                    BigDecimal.valueOf(bbox.getDouble(3)).toFloat()
                )
                GameHotZoneItem(type, name, score, rect)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun toString(): String =
        "GameHotZoneItem(type=$type, name=$name, score=$score, rect=$rect)"
}
