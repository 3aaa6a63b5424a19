package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode

/**
 * 视觉类接口的基类：送入一张图，返回输出指针。
 */
open class VisionClient<I : FrameInputSlot, O : FrameOutputSlot>(
    context: Context,
    detector: FrameDetector<I, O>,
    name: String
) : AIConnector<I, O>(context, detector, name) {

    fun processEngine(bitmap: Bitmap): O? = processInner(bitmap, true)

    /**
     * The output slot, or null when the bitmap can't be set or the unit fails. flag goes to
     * BitmapInputSlot.setValue (drop the frames set before).
     */
    open fun processInner(bitmap: Bitmap, flag: Boolean): O? = runAction(Action {
        val input = detector.createInputSlot()
        val code = (input as? BitmapInputSlot)?.setValue(bitmap, flag) ?: input.setTargetBitmap(bitmap)
        val output = detector.createOutputSlot()
        if (code == 0 && detector.process(input, output) == ErrorCode.kErrorNone) output else null
    })
}
