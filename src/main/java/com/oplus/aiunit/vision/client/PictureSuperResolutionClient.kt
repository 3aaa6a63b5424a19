/*
 * Upscales a single bitmap with PictureSuperResolutionDetector behind an AIConnector. process runs
 * inside runAction, puts the bitmap in a fresh input slot, lets the detector fill the output slot
 * and returns its bitmap, which may be null.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.detector.picture.PictureSuperResolutionDetector

class PictureSuperResolutionClient(context: Context) :
    AIConnector<FrameInputSlot, FrameOutputSlot>(
        context,
        PictureSuperResolutionDetector(context), "PictureSuperResolutionClient"
    ) {

    companion object

    /**
     * super resolution for bitmap.
     * @param bitmap origin bitmap.
     * @return the super bitmap.
     */
    fun process(bitmap: Bitmap): Bitmap? {
        return runAction(object : Action<Bitmap> {
            override fun run(): Bitmap? {
                with(detector) {
                    // New slots are created per call, so successive calls share no slot state.
                    val input = createInputSlot()
                    val output = createOutputSlot()
                    input.targetBitmap = bitmap
                    process(input, output)
                    return output.outputBitmap
                }
            }
        })
    }
}
