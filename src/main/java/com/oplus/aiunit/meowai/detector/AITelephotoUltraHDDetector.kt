/*
 * Configures the cloud telephoto ultra-HD detector with its dedicated AITelephotoUltraHDInputSlot
 * and a pool of six equal entries. Preprocessing reserves no output unit and defers wholly to
 * FrameDetector.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.meowai.slot.AITelephotoUltraHDInputSlot

class AITelephotoUltraHDDetector(context: Context) : FrameDetector<AITelephotoUltraHDInputSlot, FrameOutputSlot>(
    context, DetectName.CLOUD_AI_TELEPHOTO_ULTRA_HD
) {
    companion object {
        private const val SIZE = 4096 //分辨率RGB
    }

    override fun createInputSlot(): AITelephotoUltraHDInputSlot {
        return AITelephotoUltraHDInputSlot(this)
    }

    override fun getConfigMemoryPool(): IntArray {
        val list = mutableListOf<Int>()

        // The inclusive range 1..6 yields six entries of 4096; change the upper bound to resize
        // the pool.
        for(i in 1..6){
            list.add(SIZE)
        }

        return list.toIntArray()
    }

    /**
     * Only forwards its arguments to the base implementation, unchanged.
     */
    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage
    ) {
        super.preProcess(iSlot, oSlot, framePackage)
    }
}
