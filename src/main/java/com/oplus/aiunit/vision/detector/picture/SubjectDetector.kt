/*
 * Binds the image_classify algorithm name to a frame detector that takes a bitmap through
 * BitmapInputSlot and reports results through SubjectOutputSlot. Its two factory overrides build
 * those slots, passing this detector to each.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context

import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.vision.slot.picture.SubjectOutputSlot

/**
 * 图像主体检测算法
 */
class SubjectDetector(val context: Context) :
    FrameDetector<BitmapInputSlot, SubjectOutputSlot>(context, IMAGE_CLASSIFY) {
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun createOutputSlot(): SubjectOutputSlot {
        return SubjectOutputSlot(this)
    }

    companion object {
        const val IMAGE_CLASSIFY = "image_classify"
    }
}
