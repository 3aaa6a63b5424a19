/*
 * Registers an object detector whose output is an ObjectOutputSlot. The input slot is left to the
 * FrameDetector base, and the name defaults to "multi_object_detection".
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.vision.slot.picture.ObjectOutputSlot

/**
 * @ClassName: MultiObjectDetector
 */
class MultiObjectDetector @JvmOverloads constructor(
    context: Context,
    name: String = NAME_DETECTOR
) : FrameDetector<FrameInputSlot, ObjectOutputSlot>(context, name) {
    companion object {
        const val NAME_DETECTOR = "multi_object_detection"
    }

    override fun createOutputSlot(): ObjectOutputSlot {
        return ObjectOutputSlot(this)
    }
}
