/*
 * Configures the cloud shot-suggestion detector for bitmap input with the same six-entry pool as
 * the graffiti and PicGenie2 detectors. Preprocessing is inherited unchanged, so no result buffer
 * is reserved here.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameOutputSlot

class ImageShotSuggestDetector(context: Context) : FrameDetector<BitmapInputSlot, FrameOutputSlot>(
    context, DetectName.CLOUD_AI_SHOT_SUGGESTIONS
) {
    companion object {
        /**
         * Fills the two middle pool entries, between the pairs of 1024 and 8192.
         */
        private const val SIZE = 3072 //分辨率 1T
    }

    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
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
}
