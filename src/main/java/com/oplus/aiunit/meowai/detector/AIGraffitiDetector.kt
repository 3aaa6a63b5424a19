/*
 * Configures the cloud graffiti detector for bitmap input with a six-entry memory pool. Before the
 * base preprocessing runs, it attaches a flagged result buffer tagged "result" to the output slot,
 * but only when the first input unit exists and is auto-clean.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

class AIGraffitiDetector(context: Context) : FrameDetector<BitmapInputSlot, FrameOutputSlot>(context, DetectName.CLOUD_IMAGE_AI_GRAFFITI) {
    companion object {
        /**
         * Used both for two entries of the memory pool and as the side length of the result
         * buffer.
         */
        private const val SIZE = 3072 //分辨率 1T
    }

    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun getConfigMemoryPool(): IntArray {
        return intArrayOf(
            1024,
            1024,
            SIZE,
            SIZE,
            8192,
            8192
        )
    }

    override fun preProcess(iSlot: FrameInputSlot, oSlot: FrameOutputSlot, framePackage: FramePackage) {
        val inputFrameUnit = iSlot.getFrameUnit(0)
        if (inputFrameUnit  != null && inputFrameUnit.isAutoClean()) {
            // Sized as SIZE squared, 3072 × 3072 = 9,437,184, whatever the actual input frame size
            // is.
            val outputFrameUnit = applyFrameUnit(SIZE * SIZE)
            outputFrameUnit.setFlag(1)
            outputFrameUnit.setTag("result")
            oSlot.addFrameUnit(outputFrameUnit)
        }
        super.preProcess(iSlot, oSlot, framePackage)
    }

}
