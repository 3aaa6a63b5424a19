/*
 * Runs layout detection on a bitmap with an OcrLayoutDetector through VisionClient.processInner.
 * It returns the output slot's layout item list, or null when processInner returns null.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.vision.detector.ocr.OcrLayoutDetector
import com.oplus.aiunit.vision.result.ocr.LayoutItem
import com.oplus.aiunit.vision.slot.ocr.OcrLayoutOutputSlot

class OcrLayoutClient(context: Context) : VisionClient<BitmapInputSlot, OcrLayoutOutputSlot>(
    context, OcrLayoutDetector(context), "OcrLayoutClient") {

    fun process(bitmap: Bitmap): List<LayoutItem>? {
        return super.processInner(bitmap, true)?.result
    }

    companion object
}
