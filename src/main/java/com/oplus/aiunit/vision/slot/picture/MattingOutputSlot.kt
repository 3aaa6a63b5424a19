/*
 * Turns the JSON result of a matting run into MattingResult objects, pairing each crop box with
 * its contour and with the bitmap stored under the tag matting_list[index], the same tag form that
 * MattingInputSlot writes.
 */
package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.result.picture.MattingBoxInfoList
import com.oplus.aiunit.vision.result.picture.MattingResult
import org.json.JSONObject

class MattingOutputSlot(aiContext: AIContext): FrameOutputSlot(aiContext) {

    companion object {
        private const val TAG = "MattingOutputSlot"
        private const val KEY_MATTING_LIST_TAG = "matting_list"
    }

    fun getResult(): List<MattingResult>? {
        val cacheResult = jsonResult
        AILog.d(TAG, "json str = $jsonResult")
        // Null or empty JSON gives null rather than an empty list.
        if (cacheResult.isNullOrEmpty()) {
            return null
        }
        val list = mutableListOf<MattingResult>()
        try {
            val json = JSONObject(cacheResult)
            val matInfoList = MattingBoxInfoList.fromJsonObject(json)
            val cropCoorList = matInfoList?.cropCoorList
            val contourPointList = matInfoList?.contourPointList
            val firstShape = matInfoList?.firstShape
            // If either list is missing the method returns null; the loop runs over the crop
            // boxes, so their count sets the number of results.
            if (contourPointList != null && cropCoorList != null) {
                for (index in cropCoorList.indices) {
                    // An empty contour list gives every result a null contour; the same firstShape
                    // goes to each result.
                    if (contourPointList.size > 0) {
                        list.add(
                            MattingResult(
                                getBitmap("$KEY_MATTING_LIST_TAG[$index]"),
                                cropCoorList[index],
                                contourPointList[index],
                                firstShape
                            )
                        )
                    } else {
                        list.add(
                            MattingResult(
                                getBitmap("$KEY_MATTING_LIST_TAG[$index]"),
                                cropCoorList[index],
                                null,
                                firstShape
                            )
                        )
                    }
                }
                return list
            }
            return null
        } catch (e: Throwable) {
            // Any throwable ends parsing and returns the results built so far, which may be empty,
            // instead of null.
            AILog.e(TAG, "getResult failed. ${e.message}")
            return list
        }
    }
}
