/*
 * Runs the image_text_enhance algorithm as a frame detector. Its preprocessing places a
 * super-resolution result unit in the output slot before passing control to the base class.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context

import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

/**
 * 图像文字增强处理类型
 */
class TextEnhanceDetector(context: Context) :
    FrameDetector<FrameInputSlot, FrameOutputSlot>(context, IMAGE_TEXT_ENHANCE) {
    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage
    ) {
        val originFrame = iSlot.getFrameUnit(0)
        // Only an auto-clean first input frame gets an output unit, sized at four times that frame
        // (frameSize 500 gives 2000), tagged sr_result and flagged 1. Otherwise nothing is added.
        if (originFrame != null && originFrame.isAutoClean) {
            // 4 times SuperResolution
            val frameUnit = applyFrameUnit(originFrame.frameSize * 4)
            frameUnit.setFlag(1)
            frameUnit.setTag("sr_result")
            oSlot.addFrameUnit(frameUnit)
        }
        super.preProcess(iSlot, oSlot, framePackage)
    }

    companion object {
        const val IMAGE_TEXT_ENHANCE = "image_text_enhance"
    }
}
