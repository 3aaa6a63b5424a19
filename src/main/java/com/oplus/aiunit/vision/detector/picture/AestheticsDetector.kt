/*
 * Binds the "image_aesthetics" detector name to a bitmap input slot and a score output slot, which
 * the FrameDetector base builds through the two factory overrides below.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.vision.slot.picture.ScoreOutputSlot

/**
 * @ClassName: AestheticsDetector
 * 图片美学检测Detector
 */
class AestheticsDetector(context: Context) :
    FrameDetector<BitmapInputSlot, ScoreOutputSlot>(context, NAME_DETECTOR) {
    companion object {
        const val NAME_DETECTOR = "image_aesthetics"
    }

    /**
     * Each call returns a new slot bound to this detector instance.
     */
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun createOutputSlot(): ScoreOutputSlot {
        return ScoreOutputSlot(this)
    }
}
