/*
 * Runs the picture_super_resolution algorithm as a frame detector. Its preprocessing places a
 * result unit in the output slot before the base class's own preprocessing runs.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context

import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

/**
 * 超分辨算法类型
 */
class PictureSuperResolutionDetector(context: Context) :
    FrameDetector<FrameInputSlot, FrameOutputSlot>(context, PICTURE_SUPER_RESOLUTION) {
    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage
    ) {
        val originFrame = iSlot.getFrameUnit(0)
        // Only an auto-clean first input frame gets an output unit, sized at four times that
        // frame, so a frameSize of 1000 gives 4000. A missing or non-auto-clean input leaves the
        // output slot untouched.
        if (originFrame != null && originFrame.isAutoClean) {
            // 4倍超分
            val frameUnit = applyFrameUnit(originFrame.frameSize * 4)
            frameUnit.setFlag(1)
            frameUnit.setTag("sr_result")
            oSlot.addFrameUnit(frameUnit)
        }
        super.preProcess(iSlot, oSlot, framePackage)
    }

    companion object {
        const val PICTURE_SUPER_RESOLUTION = "picture_super_resolution"
    }
}
