/*
 * Configures the cloud sharpen detector in the same shape as the deglare one: bitmap input, four
 * pool entries of 4096 each, and an unconditional result buffer added to the output slot ahead of
 * the base preprocessing.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

class CloudImageSharpenDetector(context: Context) : FrameDetector<BitmapInputSlot, FrameOutputSlot>(
    context, DetectName.CLOUD_IMAGE_SHARPEN
) {
    companion object {
        private const val SIZE = 4096 //分辨率RGB
    }

    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun getConfigMemoryPool(): IntArray {
        val list = mutableListOf<Int>()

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
        // Added before super.preProcess, so the output slot handed to the base call already holds
        // this unit; its size is 4096 × 4096 = 16,777,216.
        val outputFrameUnit = applyFrameUnit(SIZE * SIZE)
        outputFrameUnit.setFlag(1)
        outputFrameUnit.setTag("result")

        oSlot.addFrameUnit(outputFrameUnit)
        super.preProcess(iSlot, oSlot, framePackage)
    }
}
