/*
 * Runs the sky_segment algorithm as a frame detector with the base input and output slot types.
 * Its preprocessing places a result unit in the output slot before the base class's step runs.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context

import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

/**
 * 天空识别算法类型
 */
class SkySegmentDetector(context: Context) :
    FrameDetector<FrameInputSlot, FrameOutputSlot>(context, SKY_SEGMENT) {
    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage
    ) {
        val originFrame = iSlot.getFrameUnit(0)
        // An auto-clean first input frame gets an output unit of the same size, flagged 1, so 1000
        // in gives 1000 out. A missing or non-auto-clean input adds nothing.
        if (originFrame != null && originFrame.isAutoClean) {
            val frameUnit = applyFrameUnit(originFrame.frameSize)
            frameUnit.setFlag(1)
            oSlot.addFrameUnit(frameUnit)
        }
        super.preProcess(iSlot, oSlot, framePackage)
    }

    companion object {
        const val SKY_SEGMENT = "sky_segment"
    }
}
