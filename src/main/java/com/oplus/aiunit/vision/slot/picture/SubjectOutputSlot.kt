/*
 * Builds a SubjectResult from flat JSON keys such as msuper_cls and mconf, returning null when
 * there is no JSON or when a required key cannot be read.
 */
package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.result.classify.SubjectResult
import org.json.JSONObject

class SubjectOutputSlot(aiContext: AIContext): FrameOutputSlot(aiContext) {

    fun getResult(): SubjectResult? {
        val cacheResult = jsonResult ?: return null
        return try {
            val json = JSONObject(cacheResult)
            // Keys read with get* are required: a missing one throws, and the method then returns
            // null.
            val maxSuperCls = json.getInt("msuper_cls")
            val maxConf = json.getDouble("mconf").toFloat()
            val x1 = json.getDouble("mx1").toFloat()
            val x2 = json.getDouble("mx2").toFloat()
            val y1 = json.getDouble("my1").toFloat()
            val y2 = json.getDouble("my2").toFloat()
            val maxImgWidth = json.getInt("mimg_width")
            val maxImgHeight = json.getInt("mimg_height")
            // The opt* keys may be absent: mcls then gives 0, marea and mcenterness give NaN, and
            // mis_major gives false.
            val maxCls = json.optInt("mcls")
            val maxArea = json.optDouble("marea").toFloat()
            val maxCenterness = json.optDouble("mcenterness").toFloat()
            val maxIsMajor = json.optBoolean("mis_major")
            // Arguments are positional and pass x1 and x2 before y1 and y2.
            SubjectResult(
                maxSuperCls,
                maxConf,
                x1,
                x2,
                y1,
                y2,
                maxImgWidth,
                maxImgHeight,
                maxCls,
                maxArea,
                maxCenterness,
                maxIsMajor
            )
        } catch (e: Exception) {
            null
        }
    }
}
