/*
 * Ties the gesture_detection unit name, or a name the caller gives, to a FrameDetector that reads
 * plain FrameInputSlot frames and returns its results in a GestureOutputSlot.
 */
package com.oplus.aiunit.vision.detector.gesture

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.vision.slot.gesture.GestureOutputSlot
import kotlin.jvm.JvmOverloads

/** 手势识别的检测器类，继承自FrameDetector，用于检测图像中的手势 */
class GestureDetector @JvmOverloads constructor(
    context: Context,
    name: String? = "gesture_detection"
) : FrameDetector<FrameInputSlot, GestureOutputSlot>(context, name) {

    companion object {}

    /**
     * The output slot is built with a reference to this detector.
     */
    override fun createOutputSlot(): GestureOutputSlot {
        return GestureOutputSlot(this)
    }
}
