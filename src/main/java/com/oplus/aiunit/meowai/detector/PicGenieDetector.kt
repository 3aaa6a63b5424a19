/*
 * Detector for the "cloud_ai_picgenie" feature, built on FrameDetector: it gives a fixed memory
 * pool setting of three equal value pairs, creates its own PicGenieInputSlot, and leaves
 * preprocessing to the base class.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.meowai.slot.PicGenieInputSlot

/**
 * 修图精灵 Detector
 *
 */
class PicGenieDetector(context: Context) :
    FrameDetector<PicGenieInputSlot, FrameOutputSlot>(context, "cloud_ai_picgenie") {

    companion object {
    }

    override fun getConfigMemoryPool(): IntArray {
        return intArrayOf(
            1024, 1024,
            3072, 3072,
            8192, 8192,
        )
    }

    /**
     * Each call builds a new slot and passes it this detector.
     */
    override fun createInputSlot(): PicGenieInputSlot {
        return PicGenieInputSlot(this)
    }

    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage?
    ) {
        super.preProcess(iSlot, oSlot, framePackage)

    }
}
