/*
 * Runs layout analysis on a bitmap and returns the grouped boxes parsed from the detector's JSON
 * output.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.detector.layout.LayoutAnalysisDetector
import com.oplus.aiunit.vision.result.layout.BoxItem
import com.oplus.aiunit.vision.result.layout.LayoutAnalysisResult

class LayoutAnalysisClient(context: Context) :
    AIConnector<BitmapInputSlot, FrameOutputSlot>(
        context,
        LayoutAnalysisDetector(context),
        "LayoutAnalysisClient"
    ) {

    /**
     * Both flags go to the detector as "true"/"false" strings. The output slot is built inside
     * runAction, but its JSON is read and parsed afterwards. A null at any step (a rejected input,
     * a missing slot, no JSON or no groupRects) makes the method return null.
     */
    fun getLayoutInfo(bitmap: Bitmap, adaptiveFix: Boolean = false, exportIf: Boolean = false): List<BoxItem>? {
        AILog.d(TAG, "getLayoutInfo()")
        val layoutOutputSlot = runAction {
            val inputSlot = detector.createInputSlot()
            inputSlot.setCustomParam("adaptiveFixConfThresholds", "$adaptiveFix")
            inputSlot.setCustomParam("exportIf", "$exportIf")
            // setValue must return 0 before an output slot is created and processed; any other
            // code yields null.
            if (inputSlot.setValue(bitmap, true) == 0) {
                val layoutOutputSlot = detector.createOutputSlot()
                detector.process(inputSlot, layoutOutputSlot)
                layoutOutputSlot
            } else null
        }
        // Logging the whole JSON here records exactly what fromJson was given.
        val jsonResult = layoutOutputSlot?.getJsonResult()
        AILog.d(TAG, "getLayoutInfo = $jsonResult")
        return jsonResult?.let {
            LayoutAnalysisResult.fromJson(it)
        }?.groupRects
    }

    companion object {

    }
}
