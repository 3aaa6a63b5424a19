/*
 * Binds the image_predict algorithm name to a frame detector that takes a bitmap through
 * BitmapInputSlot and returns results through PredictOutputSlot. Its two factory overrides build
 * those slots, passing this detector to each.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context

import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.vision.slot.picture.PredictOutputSlot

/**
 * 图像预测算法类型
 */
class PredictDetector(val context: Context) :
    FrameDetector<BitmapInputSlot, PredictOutputSlot>(context, IMAGE_PREDICT) {
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun createOutputSlot(): PredictOutputSlot {
        return PredictOutputSlot(this)
    }

    companion object {
        const val IMAGE_PREDICT = "image_predict"
    }
}
