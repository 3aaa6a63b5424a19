/*
 * Classifies a bitmap's layout as an integer, read from the "result" field of the JSON returned by
 * processInner.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.TextBuilder
import com.oplus.aiunit.vision.detector.layout.LayoutPreClassifyDetector
import org.json.JSONObject

class LayoutPreClassifyClient(context: Context) :
    VisionClient<BitmapInputSlot, FrameOutputSlot>(
        context,
        LayoutPreClassifyDetector(context),
        "LayoutPreClassifyClient"
    ) {

    /**
     * Returns null when there is no output slot or no JSON. It also returns null when the JSON
     * fails to parse or lacks an integer "result".
     */
    fun getLayoutType(bitmap: Bitmap): Int? {
        val layoutOutputSlot = processInner(bitmap, true)
        val jsonResult = layoutOutputSlot?.getJsonResult()
        AILog.d(TAG, "getLayoutType = $jsonResult")
        return jsonResult?.let {
            try {
                val layoutObject = JSONObject(it)
                // getInt throws when the key is missing or its value cannot be read as an integer.
                // The catch below handles that throw, so the error is logged and the method
                // returns null.
                val layoutType = layoutObject.getInt("result")
                AILog.d(TAG, "getLayoutType result= $layoutType")
                layoutType
            } catch (e: Exception) {
                AILog.e(TAG, TextBuilder.newBuilder("getLayoutType error = ").append(e.message).toString())
                null
            }
        }
    }

    companion object {

    }
}
