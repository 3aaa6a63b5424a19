/*
 * Stores one integer contour point and converts it to and from a JSON object with keys x and y.
 */
package com.oplus.aiunit.vision.result.picture

import org.json.JSONException
import org.json.JSONObject

/**
 * Contour Point class.
 *
 */
data class ContourPoint(
    /**
     * X-coordinate value of contour point
     */
    val x: Int,
    /**
     * Y-coordinate value of contour point
     */
    val y: Int,
) {
    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject): ContourPoint? {
            return try {
                val x = jsonObj.getInt("x")
                val y = jsonObj.getInt("y")
                ContourPoint(x, y)
            } catch (e: JSONException) {
                null
            }
        }
    }

    fun toJsonObject(): JSONObject? {
        return try {
            val jsonObj = JSONObject()
            jsonObj.put("x", x)
            jsonObj.put("y", y)
            jsonObj
        } catch (e: JSONException) {
            null
        }
    }

    override fun toString(): String = "ContourPoint(x=$x, y=$y)"
}
