/*
 * Binds the image_similar algorithm name to a frame detector that takes bitmaps through
 * BitmapInputSlot and reports a score through ScoreOutputSlot. Its two factory overrides build
 * those slots, passing this detector to each.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context

import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.vision.slot.picture.ScoreOutputSlot

/**
 * 图像相似比对算法，返回相似度
 */
class SimilarDetector(context: Context) :
    FrameDetector<BitmapInputSlot, ScoreOutputSlot>(context, IMAGE_SIMILAR) {
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun createOutputSlot(): ScoreOutputSlot {
        return ScoreOutputSlot(this)
    }

    companion object {
        const val IMAGE_SIMILAR = "image_similar"
    }
}
