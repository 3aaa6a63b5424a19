/*
 * Parses a JSON object into a bounding rectangle plus the width and height of the image it was
 * measured on, and prints them for logging.
 */
package com.oplus.aiunit.vision.result.picture

import android.graphics.RectF
import org.json.JSONException
import org.json.JSONObject

class PredictResult constructor(
    val mResultRectF: RectF? = null,
    val mImageWidth: Int = 0,
    val mImageHeight: Int = 0
){

    override fun toString(): String {
        return StringBuilder("PredictResult[rect:").append(mResultRectF).append(", width:").append(mImageWidth).append(", height:")
            .append(mImageHeight).append(']').toString()
    }

    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): PredictResult? {
            // A null input yields null rather than an empty result.
            if(jsonObj == null) return null
            try {
                val imgWidth = jsonObj.optInt("width")
                val imgHeight = jsonObj.optInt("height")
                // optDouble returns NaN for a missing edge key, so the RectF can hold NaN
                // coordinates instead of failing; a missing width or height becomes 0 through
                // optInt.
                val resultLeft = jsonObj.optDouble("left").toFloat()
                val resultTop = jsonObj.optDouble("top").toFloat()
                val resultRight = jsonObj.optDouble("right").toFloat()
                val resultBottom = jsonObj.optDouble("bottom").toFloat()
                val resultRect = RectF(resultLeft, resultTop, resultRight, resultBottom)
                return PredictResult(resultRect, imgWidth, imgHeight)
            }catch (e: JSONException){
                return null
            }
        }
    }
}
