/*
 * Runs the "image_matting" detector with its own matting input and output slots and a fixed memory
 * pool configuration. Its preprocessing step reserves an enlarged, tagged output frame for an
 * auto-cleaned first input and then runs the base preprocessing.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.slot.picture.MattingInputSlot
import com.oplus.aiunit.vision.slot.picture.MattingOutputSlot

/**
 * @ClassName: MattingDetector
 * 图片抠图
 */
class MattingDetector(context: Context) :
    FrameDetector<MattingInputSlot, MattingOutputSlot>(context, NAME_DETECTOR) {
    companion object {
        const val NAME_DETECTOR = "image_matting"
    }

    override fun createInputSlot(): MattingInputSlot {
        return MattingInputSlot(this)
    }

    override fun createOutputSlot(): MattingOutputSlot {
        return MattingOutputSlot(this)
    }

    /**
     * Returns a new array of four entries, each 4096, on every call.
     */
    override fun getConfigMemoryPool(): IntArray {
        return intArrayOf(4096, 4096, 4096, 4096)
    }

    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage
    ) {
        val frameUnit = iSlot.getFrameUnit(0)
        if (frameUnit != null && frameUnit.isAutoClean) {
            // The output size is four thirds of the input frameSize in integer arithmetic, with
            // the multiplication done first: a frameSize of 3000 gives 4000, and 1000 gives 1333.
            val outputFrameUnit = applyFrameUnit(frameUnit.frameSize * 4 / 3)
            outputFrameUnit.setFlag(1)
            // The unit gets both flag 1 and the "matting_list" tag before it is added to oSlot,
            // ahead of the base preProcess.
            outputFrameUnit.setTag("matting_list")
            oSlot.addFrameUnit(outputFrameUnit)
        }
        super.preProcess(iSlot, oSlot, framePackage)
    }
}
