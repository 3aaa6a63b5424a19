/*
 * Holds an image width and height, converted to and from JSON keys "width" and "height"; -1 marks
 * an unset dimension.
 */
package com.oplus.aiunit.vision.result.picture

import org.json.JSONException
import org.json.JSONObject

data class ImageShape(val width: Int = -1, val height: Int = -1) {
    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject): ImageShape? {
            // A missing or non-integer key makes getInt throw, so the whole parse returns null
            // instead of a partial shape.
            return try {
                val width = jsonObj.getInt("width")
                val height = jsonObj.getInt("height")
                ImageShape(width, height)
            } catch (e: JSONException) {
                null
            }
        }
    }

    fun toJsonObject(): JSONObject? {
        return try {
            val obj = JSONObject()
            obj.put("width", width)
            obj.put("height", height)
            obj
        } catch (e: JSONException) {
            null
        }
    }
}
