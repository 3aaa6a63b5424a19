/*
 * Holds one layout region parsed from JSON: an integer box type, a confidence, and two float
 * coordinate lists. The companion's fromJson builds an instance from a string, and toJson writes
 * the same four keys back, so the two round-trip. toString prints that JSON. Parse failures are
 * logged and yield null rather than throwing.
 */
package com.oplus.aiunit.vision.result.ocr

import com.oplus.aiunit.core.protocol.ValueType
import com.oplus.aiunit.core.utils.AILog
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LayoutItem : ValueType {
    var boxType:Int = 0
    var conf:Float = 0f
    var bbox:MutableList<Float> = mutableListOf()
    var fillBbox:MutableList<Float> = mutableListOf()

    companion object {
        private const val TAG = "LayoutItem"

        fun fromJson(jsonString: String?): LayoutItem? {
            if (jsonString == null) {
                return null
            }
            try {
                val layoutItem = LayoutItem()
                val rootObject = JSONObject(jsonString)
                layoutItem.boxType = rootObject.getInt("boxType")
                // BigDecimal.valueOf goes through the double's decimal string form before the
                // value is narrowed to Float; the list elements below are converted the same way.
                layoutItem.conf = BigDecimal.valueOf(rootObject.getDouble("conf")).toFloat()
                // bbox and fillBbox are optional, so a missing key leaves that list empty. boxType
                // and conf are required, and a missing one throws into the catch.
                val bbox = rootObject.optJSONArray("bbox")
                bbox?.let {
                    for (i in 0 until it.length()) {
                        layoutItem.bbox.add(BigDecimal.valueOf(it.getDouble(i)).toFloat())
                    }
                }
                val fillBbox = rootObject.optJSONArray("fillBbox")
                fillBbox?.let {
                    for (i in 0 until it.length()) {
                        layoutItem.fillBbox.add(BigDecimal.valueOf(it.getDouble(i)).toFloat())
                    }
                }
                return layoutItem
            } catch (e: Exception) {
                AILog.e(TAG, "fromJson err. $jsonString ${e.message}")
            }
            return null
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val root = JSONObject()
        root.put("boxType", boxType)
        root.put("conf", conf)
        val bboxJson = JSONArray()
        for (i in bbox.indices) {
            bboxJson.put(bbox[i])
        }
        root.put("bbox", bboxJson)
        val fillBboxJson = JSONArray()
        for (i in fillBbox.indices) {
            fillBboxJson.put(fillBbox[i])
        }
        root.put("fillBbox", fillBboxJson)
        return root
    }

    override fun toString(): String {
        return try {
            toJson().toString(0)
        } catch (e: JSONException) {
            // After printing the stack trace, an empty string is returned instead of JSON.
            e.printStackTrace()
            ""
        }
    }

}
