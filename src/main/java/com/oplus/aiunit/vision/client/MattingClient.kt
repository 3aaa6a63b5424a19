/*
 * Runs matting with MattingDetector in two forms: from a bitmap with optional options, or from an
 * existing result list plus a uhdBitmap. Each call runs inside runAction. Each builds fresh input
 * and output slots, fills the input, calls detector.process, and returns the output slot's result
 * list.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.vision.detector.picture.MattingDetector
import com.oplus.aiunit.vision.result.picture.MattingResult
import com.oplus.aiunit.vision.slot.picture.MattingInputSlot
import com.oplus.aiunit.vision.slot.picture.MattingOutputSlot

class MattingClient(context: Context) :
    AIConnector<MattingInputSlot, MattingOutputSlot>(context, MattingDetector(context), "MattingClient") {

    /**
     * With options left null, the value passed to setValue is null.
     */
    @JvmOverloads
    fun process(
        bitmap: Bitmap,
        options: MattingInputSlot.MattingOptions? = null,
    ): List<MattingResult>? {
        return runAction {
            val inputSlot = detector.createInputSlot()
            val outputSlot = detector.createOutputSlot()
            inputSlot.setValue(bitmap, options)
            detector.process(inputSlot, outputSlot)
            outputSlot.getResult()
        }
    }

    /**
     * Takes results from an earlier call and the uhdBitmap through setUhdInputs, then returns the
     * new result list the detector produces.
     */
    fun process(
        mattingResultList: List<MattingResult>,
        uhdBitmap: Bitmap
    ): List<MattingResult>? {
        return runAction {
            val inputSlot = detector.createInputSlot()
            val outputSlot = detector.createOutputSlot()
            inputSlot.setUhdInputs(mattingResultList, uhdBitmap)
            detector.process(inputSlot, outputSlot)
            outputSlot.getResult()
        }
    }

    companion object {

    }
}
