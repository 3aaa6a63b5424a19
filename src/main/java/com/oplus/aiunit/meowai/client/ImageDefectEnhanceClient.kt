/*
 * Runs the defect enhance detector on one bitmap and returns its DefectEnhanceResult. process
 * builds an anonymous action for runAction. The action optionally attaches thresholds as a custom
 * JSON parameter, stretches the bitmap to the model size, calls detector.process and reads the
 * result from the output slot.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.ImageDefectEnhanceDetector
import com.oplus.aiunit.meowai.result.DefectEnhanceResult
import com.oplus.aiunit.meowai.slot.DefectEnhanceOutputSlot
import org.json.JSONArray
import org.json.JSONObject

class ImageDefectEnhanceClient( context: Context) :
    AIConnector<FrameInputSlot, DefectEnhanceOutputSlot>(context,
        ImageDefectEnhanceDetector(context), "ImageDefectEnhanceClient") {

    companion object

    /**
     * A null threshold sends no custom parameter, while an empty list sends an empty array; for
     * example [0.5, 0.25] becomes {"threshold":[0.5,0.25]} under the key Defect2_thr.
     */
    fun process(bitmap: Bitmap, threshold: List<Float>? = null): DefectEnhanceResult? {
        return runAction(object : Action<DefectEnhanceResult> {
            override fun run(): DefectEnhanceResult {
                val inputSlot: FrameInputSlot = detector.createInputSlot()
                val outputSlot: DefectEnhanceOutputSlot = detector.createOutputSlot()
                if (threshold != null) {
                    val customJson = JSONObject()
                    val thresholdArray = JSONArray()
                    for (value in threshold) {
                        thresholdArray.put(value.toFloat())
                    }

                    customJson.put("threshold", thresholdArray)
                    inputSlot.setCustomParam("Defect2_thr", customJson.toString())
                }
                // The model expects a fixed 384x384 input
                val modelImg = Bitmap.createScaledBitmap(bitmap, 384, 384, true)
                inputSlot.setTargetBitmap(modelImg)
                // The returned code is not checked; the result is read from the output slot either
                // way and only the JSON is logged.
                detector.process(inputSlot, outputSlot)
                AILog.d(TAG, "jsonResult = " + outputSlot.jsonResult)
                return outputSlot.result
            }
        })
    }
}
