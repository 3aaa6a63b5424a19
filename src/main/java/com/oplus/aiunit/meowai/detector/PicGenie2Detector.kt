/*
 * Configures the second PicGenie cloud detector with its own PicGenieInputSlot and a six-entry
 * pool that uses SIZE 3072 for its two middle entries. Preprocessing only forwards to
 * FrameDetector.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.meowai.slot.PicGenieInputSlot

class PicGenie2Detector(context: Context) : FrameDetector<PicGenieInputSlot, FrameOutputSlot>(context, DetectName.CLOUD_AI_PICGENIE_TWO) {
    companion object {
        private const val SIZE = 3072 //分辨率 1T
    }

    override fun createInputSlot(): PicGenieInputSlot {
        return PicGenieInputSlot(this)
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

    /**
     * Forwards all three arguments unchanged; where other detectors need output units, they add
     * them before this super call, as AIGraffitiDetector does.
     */
    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage?
    ) {
        super.preProcess(iSlot, oSlot, framePackage)
    }
}
