/*
 * Turns a shooting-suggestion JSON reply into a result with status codes, message, zoom,
 * composition and a center point. fromJson reads the top-level codes first, then the fields under
 * data. It always returns an object; empty input or any parsing error gives one with a synthetic
 * message.
 */
package com.oplus.aiunit.meowai.result

import android.graphics.Bitmap
import android.graphics.Point
import android.util.Log
import org.json.JSONObject

class ImageShotSuggestResult {
    var code: Int = -1
    var specificCode: Int = -1
    var msg: String? = null
    var zoom: Double = 1.0
    var composition: Int = -1
    var centerPointer: Point? = null
    var jsonStr: String? = null
    /**
     * Stays 0 unless parsing succeeds; a successful parse with no refuseCode key stores -1.
     */
    var refuseCode: Int = 0
    var img: Bitmap? = null

    override fun toString(): String {
        return "ImageSuggestionResult: " +
                "code: $code, " +
                "specificCode: $specificCode, " +
                "zoom: $zoom, " +
                "composition: $composition, " +
                "centerPointer: $centerPointer"
    }

    companion object {
        @JvmStatic
        fun fromJson(jsonStr: String): ImageShotSuggestResult {
            if (jsonStr.isEmpty() || jsonStr == "") {
                return ImageShotSuggestResult().also {
                    it.code = -1
                    it.specificCode = -1
                    it.msg = "ImageSuggestionResult(code = ${it.code})"
                }
            }

            var code = -1
            var specificCode = -1
            var refuseCode = -1
            try {
                val json = JSONObject(jsonStr)
                code = json.optInt("code", -1)
                specificCode = json.optInt("specificCode", -1)
                refuseCode = json.optInt("refuseCode", -1)
                // A missing message gives an empty string, not null.
                val msg = json.optString("message")
                val data = json.optJSONObject("data")

                val zoom = data?.optDouble("zoom")
                val composition = data?.optInt("composition", -1)

                val centerJson = data?.optJSONArray("center")
                var centerPointer: Point? = null
                // Only the first two elements are used, and both must be Int: [120, 340] gives
                // Point(120, 340), while [1.5, 2] throws ClassCastException and falls to the
                // catch.
                if (centerJson != null && centerJson.length() >= 2) {
                    val x = centerJson[0] as Int
                    val y = centerJson[1] as Int
                    centerPointer = Point(x, y)
                }

                return ImageShotSuggestResult().also {
                    it.code = code
                    it.specificCode = specificCode
                    it.msg = msg
                    // The 1.0 zoom and -1 composition defaults apply only when the data object is
                    // absent.
                    it.zoom = zoom ?: 1.0
                    it.jsonStr = jsonStr
                    it.refuseCode = refuseCode
                    it.composition = composition ?: -1
                    it.centerPointer = centerPointer
                }
            } catch (e: Exception) {
                Log.e("ImageSuggestionResult", "fromJson err. ${e.message}")
                return ImageShotSuggestResult().also {
                    it.code = code
                    it.specificCode = specificCode
                    it.msg = "ImageSuggestionResult(code = ${it.code})"
                }
            }
        }
    }
}
