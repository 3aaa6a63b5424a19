package com.oplus.aiunit.vision.result.ocr

import org.json.JSONArray
import org.json.JSONObject

/**
 * The text lines of an image and the angle of its text.
 */
class OCRResult {
    var angle: Int = 0
    var items: Array<OCRItem>? = null

    fun toJsonString(): String {
        val array = JSONArray()
        items?.forEach { item ->
            array.put(JSONObject().put("text", item.text).put("rect", JSONArray(item.rect?.toList() ?: emptyList<Double>())))
        }
        return JSONObject().put("angle", angle).put("items", array).toString()
    }

    companion object {
        /** Reads the OCR unit's answer {"angle", "items": [{"text", "rect": [l, t, r, b]}]}. */
        @JvmStatic
        fun fromJson(json: String?): OCRResult {
            val result = OCRResult()
            val obj = runCatching { JSONObject(json ?: "{}") }.getOrElse { JSONObject() }
            result.angle = obj.optInt("angle")
            val array = obj.optJSONArray("items") ?: return result
            result.items = Array(array.length()) { i ->
                val itemJson = array.getJSONObject(i)
                OCRItem().apply {
                    text = itemJson.optString("text")
                    rect = itemJson.optJSONArray("rect")?.let { r -> DoubleArray(r.length()) { r.getDouble(it) } }
                }
            }
            return result
        }
    }
}
