/*
 * Configures the cloud planner detector for bitmap input with a pool of four equal entries. On
 * every preprocessing pass it reserves a result buffer in the output slot before running the base
 * preprocessing.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

class AIPlannerDetector(context: Context) : FrameDetector<BitmapInputSlot, FrameOutputSlot>(
    context, DetectName.CLOUD_AI_PLANNER
) {
    companion object {
        private const val SIZE = 4096 //分辨率 RGB
    }

    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun getConfigMemoryPool(): IntArray {
        val list = mutableListOf<Int>()

        // The inclusive range 1..4 adds four copies of SIZE, giving [4096, 4096, 4096, 4096]; the
        // loop index itself is not used.
        for(i in 1..4){
            list.add(SIZE)
        }

        return list.toIntArray()
    }

    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage
    ) {
        // Allocated on every call with no check of the input: 4096 × 4096 = 16,777,216.
        val outputFrameUnit = applyFrameUnit(SIZE * SIZE)
        outputFrameUnit.setFlag(1)
        outputFrameUnit.setTag("result")
        oSlot.addFrameUnit(outputFrameUnit)
        super.preProcess(iSlot, oSlot, framePackage)
    }
}
