/*
 * Fills a frame input slot for matting, either with one bitmap and optional JSON options or, in
 * UHD mode, with a large bitmap plus the bitmaps, crop boxes and contours of earlier matting
 * results. Both paths overwrite jsonSource, so the later call decides the JSON that is sent. UHD
 * bitmaps travel in one frame unit tagged matting_list[i], the same tags MattingOutputSlot reads
 * back.
 */
package com.oplus.aiunit.vision.slot.picture

import android.graphics.Bitmap
import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.result.picture.MattingResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MattingInputSlot(aiContext: AIContext) : FrameInputSlot(aiContext) {

    companion object {
        private const val TAG = "MattingInputSlot"
        private const val KEY_UHD_MODE = "uhd_mode"
        private const val KEY_MATTING_LIST_TAG = "matting_list"
    }

    @JvmOverloads
    fun setValue(bitmap: Bitmap, options: MattingOptions? = null) : Int {
        if (options != null) {
            jsonSource = options.toJson()
        }
        return setTargetBitmap(bitmap)
    }

    fun setUhdInputs(mattingResultList: List<MattingResult>, uhdBitmap: Bitmap?) {
        // An empty list returns before UHD mode, the target bitmap or any JSON is set.
        if (mattingResultList.isEmpty()) {
            AILog.d(TAG, "input matting result is zero")
            return
        }
        setCustomParam(KEY_UHD_MODE, "1")
        setTargetBitmap(uhdBitmap)
        // Results with a null bitmap add no box, contour or bytes; two 100x100 ARGB_8888 bitmaps
        // give a totalSize of 80000.
        var totalSize = 0
        val cropCoorJsonArray = JSONArray()
        val contourJsonArray = JSONArray()
        for (mattingResult in mattingResultList) {
            val bitmap = mattingResult.bitmap
            if (bitmap != null) {
                cropCoorJsonArray.put(mattingResult.boxInfo.toJsonObject())
                contourJsonArray.put(mattingResult.contourPointList?.toJsonObject())
                totalSize += bitmap.byteCount
            }
        }
        val inputJson = JSONObject().apply {
            put("cropCoorList", cropCoorJsonArray)
            put("contourList", contourJsonArray)
            // firstShape always comes from the first result, even when that result's bitmap is
            // null.
            put("firstShape", mattingResultList[0].firstShape?.toJsonObject())
        }.toString()
        jsonSource = inputJson

        // All matting bitmaps share one frame unit, each under its own indexed tag
        val frameFragment = aiContext.applyFrameUnit(totalSize)
        frameFragment.tag = "input_1"
        frameFragment.flag = 1

        // Tags use each result's position in the full list, with results that have null bitmaps
        // still counted.
        for (i in mattingResultList.indices) {
            val bitmap = mattingResultList[i].bitmap
            if (bitmap != null) {
                setFragmentBitmap(frameFragment, bitmap, "$KEY_MATTING_LIST_TAG[$i]")
            }
        }
        addFrameUnit(frameFragment)
    }

    data class Threshold(
        var minSide: Int = 0,
        var maxSide: Int = 0
    ) {
        @Throws(JSONException::class)
        fun toJson(): String {
            return JSONObject().apply {
                put("minSide", minSide)
                put("maxSide", maxSide)
            }.toString()
        }
    }

    @Deprecated("no need")
    data class MattingOptions(
        var threshold : Threshold?
    ) {
        fun toJson(): String {
            return JSONObject().apply {
                if (threshold != null) {
                    // threshold is stored as the string from Threshold.toJson, so its value is
                    // quoted JSON text rather than a nested object.
                    put("threshold", threshold?.toJson())
                }
            }.toString()
        }
    }
}
