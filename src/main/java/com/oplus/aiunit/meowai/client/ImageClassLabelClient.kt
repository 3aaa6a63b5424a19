/*
 * Classifies a bitmap by passing it to VisionClient.processEngine and returning the label list
 * from the output slot.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.meowai.detector.ImageClassLabelDetector
import com.oplus.aiunit.meowai.result.ClassLabelList
import com.oplus.aiunit.meowai.slot.ClassLabelOutputSlot
import com.oplus.aiunit.vision.client.VisionClient

class ImageClassLabelClient( context: Context) :
    VisionClient<BitmapInputSlot, ClassLabelOutputSlot>(context,
        ImageClassLabelDetector(context), "ImageClassLabelClient") {

    companion object

    /**
     * Returns null when processEngine yields no output slot.
     */
    fun process(bitmap: Bitmap): ClassLabelList? {
        val output =  processEngine(bitmap)
        return output?.result
    }
}
