/*
 * Configures the cloud deglare detector for bitmap input with four equal pool entries. On every
 * preprocessing pass it attaches a flagged result buffer tagged "result" to the output slot before
 * the base implementation runs.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

class CloudImageDeglareDetector(context: Context) : FrameDetector<BitmapInputSlot, FrameOutputSlot>(
    context, DetectName.CLOUD_IMAGE_DEGLARE
) {
    companion object {
        private const val SIZE = 4096 //分辨率 RGB
    }

    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun getConfigMemoryPool(): IntArray {
        val list = mutableListOf<Int>()

        // Four copies of SIZE, so the pool is [4096, 4096, 4096, 4096].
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
        // Fixed at 4096 × 4096 = 16,777,216 regardless of the input image; flag 1 and the tag are
        // set before the unit is added.
        val outputFrameUnit = applyFrameUnit(SIZE * SIZE)
        outputFrameUnit.setFlag(1)
        outputFrameUnit.setTag("result")

        oSlot.addFrameUnit(outputFrameUnit)
        super.preProcess(iSlot, oSlot, framePackage)
    }

}
