/*
 * Runs the ocr_layout unit as a FrameDetector that takes bitmap input and returns results in an
 * OcrLayoutOutputSlot.
 */
package com.oplus.aiunit.vision.detector.ocr

import android.content.Context
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.vision.slot.ocr.OcrLayoutOutputSlot

class OcrLayoutDetector(context: Context) : FrameDetector<BitmapInputSlot, OcrLayoutOutputSlot>(context, "ocr_layout") {
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    /**
     * Like the input slot, the output slot receives this detector as its argument.
     */
    override fun createOutputSlot(): OcrLayoutOutputSlot {
        return OcrLayoutOutputSlot(this)
    }

    companion object
}
