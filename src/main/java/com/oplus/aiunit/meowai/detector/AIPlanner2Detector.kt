/*
 * Configures the second cloud planner detector with its own AIPlanner2InputSlot and a six-entry
 * memory pool. Preprocessing adds nothing and defers entirely to FrameDetector, so unlike
 * AIPlannerDetector no result buffer is attached here.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.meowai.slot.AIPlanner2InputSlot

class AIPlanner2Detector(context: Context) : FrameDetector<AIPlanner2InputSlot, FrameOutputSlot>(
    context, DetectName.CLOUD_AI_PLANNER_TWO
) {
    companion object {
        private const val SIZE = 3072 //分辨率 1T
    }

    override fun createInputSlot(): AIPlanner2InputSlot {
        return AIPlanner2InputSlot(this)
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
     * The frame package is declared nullable and forwarded as is, and no output unit is reserved
     * before the base call.
     */
    override fun preProcess(
        iSlot: FrameInputSlot,
        oSlot: FrameOutputSlot,
        framePackage: FramePackage?
    ) {
        super.preProcess(iSlot, oSlot, framePackage)
    }
}
