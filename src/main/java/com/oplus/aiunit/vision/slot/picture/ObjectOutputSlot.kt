/*
 * Parses the objectInfoList JSON array of a detection result into ObjectInfo entries, each holding
 * an id, a box made of two corner points and a confidence, and a super class.
 */
package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.result.picture.BoxInfo
import com.oplus.aiunit.vision.result.picture.ObjectInfo
import com.oplus.aiunit.vision.result.picture.PointInfo
import org.json.JSONObject

class ObjectOutputSlot(aiContext: AIContext): FrameOutputSlot(aiContext) {

    fun getResult(): List<ObjectInfo>? {
        val cacheResult = jsonResult ?: return null
        // The get* reads throw on any missing or mistyped key, so one bad entry makes the whole
        // call return null, not a partial list.
        return try {
            val resultArray = mutableListOf<ObjectInfo>()
            val json = JSONObject(cacheResult)
            val objectInfoJsonArray = json.getJSONArray("objectInfoList")
            for (i in 0 until objectInfoJsonArray.length()) {
                val jsonObject = objectInfoJsonArray.getJSONObject(i)
                val objectId = jsonObject.getInt("objectId")
                val bboxJson = jsonObject.getJSONObject("bbox")
                val p1 = bboxJson.getJSONObject("p1").run {
                    // Coordinates are read as doubles and narrowed to Float; conf is read from
                    // inside bbox, not from the entry itself.
                    PointInfo(getDouble("x").toFloat(), getDouble("y").toFloat())
                }
                val p2 = bboxJson.getJSONObject("p2").run {
                    PointInfo(getDouble("x").toFloat(), getDouble("y").toFloat())
                }
                val score = bboxJson.getDouble("conf").toFloat()
                val boxInfo = BoxInfo(p1, p2, score)
                val superCls = jsonObject.getInt("superCls")
                resultArray.add(ObjectInfo(objectId, boxInfo, superCls))
            }
            resultArray
        } catch (e: Exception) {
            null
        }
    }
}
