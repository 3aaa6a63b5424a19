/*
 * Sharpens a bitmap through ImageSharpenDetector and returns only the output bitmap. process runs
 * an anonymous action through runAction. The action yields the output slot only when setting the
 * bitmap succeeds and detector.process returns kErrorNone. In every other case it yields null, so
 * process returns null.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.ImageSharpenDetector
import com.oplus.aiunit.vision.client.VisionClient

class ImageSharpenClient( context: Context) :
    VisionClient<BitmapInputSlot, FrameOutputSlot>(context,
        ImageSharpenDetector(context), "ImageSharpenClient") {

    companion object

    fun process(bitmap: Bitmap): Bitmap? {
        val processBitmap = runAction(object : Action<FrameOutputSlot> {
            override fun run(): FrameOutputSlot? {
                var output: FrameOutputSlot? = null
                // The slot is cast to BitmapInputSlot but used through its FrameInputSlot type.
                val inputSlot: FrameInputSlot = detector.createInputSlot() as BitmapInputSlot
                // A non-zero return means the bitmap was not accepted; the detector is then never
                // called and output stays null.
                if (inputSlot.setTargetBitmap(bitmap) == 0) {
                    val outputSlot = detector.createOutputSlot()
                    val errorCode = detector.process(inputSlot, outputSlot)
                    if (errorCode == ErrorCode.kErrorNone) {
                        output = outputSlot
                    } else {
                        // On a detector error only a log line is written; the caller sees a null
                        // bitmap.
                        AILog.e(TAG, "process failed($errorCode)")
                    }
                }
                return output
            }
        })
        val outputBitmap = processBitmap?.outputBitmap
        return outputBitmap
    }
}
