/*
 * Describes a matting box with float position x, y and integer size w, h, and round-trips it
 * through JSON objects keyed by those same names.
 */
package com.oplus.aiunit.vision.result.picture

import org.json.JSONException
import org.json.JSONObject

data class MattingBoxInfo(
    val x: Float = 0F, val y: Float = 0F, val w: Int = 0, val h: Int = 0
) {
    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): MattingBoxInfo? {
            if (jsonObj == null) return null
            return try {
                // Coordinates are read as doubles and narrowed to Float; any missing or
                // non-numeric key makes the parse return null.
                val x = jsonObj.getDouble("x").toFloat()
                val y = jsonObj.getDouble("y").toFloat()
                val w = jsonObj.getInt("w")
                val h = jsonObj.getInt("h")
                MattingBoxInfo(x, y, w, h)
            } catch (e: JSONException) {
                null
            }
        }
    }

    fun toJsonObject(): JSONObject? {
        return try {
            val obj = JSONObject()
            obj.put("x", x)
            obj.put("y", y)
            obj.put("w", w)
            obj.put("h", h)
            obj
        } catch (e: JSONException) {
            null
        }
    }
}
