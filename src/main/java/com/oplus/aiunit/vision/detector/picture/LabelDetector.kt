/*
 * Ties the "image_label" detector name to a bitmap input slot and a LabelOutputSlot, which the
 * FrameDetector base creates through the two overrides.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.vision.slot.picture.LabelOutputSlot

/**
 * @ClassName: LabelDetector
 */
class LabelDetector(val context: Context) :
    FrameDetector<BitmapInputSlot, LabelOutputSlot>(context, NAME_DETECTOR) {
    companion object {
        const val NAME_DETECTOR = "image_label"
    }

    /**
     * Returns a new BitmapInputSlot bound to this detector on every call.
     */
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun createOutputSlot(): LabelOutputSlot {
        return LabelOutputSlot(this)
    }
}
