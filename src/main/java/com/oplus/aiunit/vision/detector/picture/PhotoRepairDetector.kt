/*
 * Runs the "old_photo_repair" detector on the base frame slots. Before the base preprocessing, it
 * reserves one output frame the size of the first input frame when that input is auto-cleaned.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

/**
 * @ClassName: PhotoRepairDetector
 * 图片质量修复模型
 */
class PhotoRepairDetector(context: Context) :
    FrameDetector<FrameInputSlot, FrameOutputSlot>(context, NAME_DETECTOR) {

    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage
    ) {
        val frameUnit = iSlot.getFrameUnit(0)
        // A missing first unit, or one that is not auto-cleaned, skips the reservation, and the
        // base preProcess still runs.
        if (frameUnit != null && frameUnit.isAutoClean) {
            val outputFrameUnit = applyFrameUnit(frameUnit.frameSize)
            outputFrameUnit.setFlag(1)
            oSlot.addFrameUnit(outputFrameUnit)
        }
        super.preProcess(iSlot, oSlot, framePackage)
    }

    companion object {
        const val NAME_DETECTOR = "old_photo_repair"
    }
}
