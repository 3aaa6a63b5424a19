/*
 * Sets up the local defect-enhance detector. It keeps FrameDetector's default input slot but
 * supplies a DefectEnhanceOutputSlot and a two-entry pool of 1024 each.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.meowai.slot.DefectEnhanceOutputSlot

class ImageDefectEnhanceDetector(context: Context) : FrameDetector<FrameInputSlot, DefectEnhanceOutputSlot>(
    context, DetectName.IMAGE_DEFECT_ENHANCE
) {
    companion object {}

    override fun createOutputSlot(): DefectEnhanceOutputSlot {
        return DefectEnhanceOutputSlot(this)
    }

    override fun getConfigMemoryPool(): IntArray {
        return intArrayOf(
            1024,
            1024)
    }
}
