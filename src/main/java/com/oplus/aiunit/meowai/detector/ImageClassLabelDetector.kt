/*
 * Sets up the local class-label detector with bitmap input and a dedicated ClassLabelOutputSlot,
 * and fixes a two-entry memory pool at construction time.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.meowai.slot.ClassLabelOutputSlot

class ImageClassLabelDetector(val context: Context) : FrameDetector<BitmapInputSlot, ClassLabelOutputSlot>(
    context, DetectName.VISION_IMAGE_CLASSLABEL
){
    companion object {}
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun createOutputSlot(): ClassLabelOutputSlot {
        return ClassLabelOutputSlot(this)
    }

    /**
     * Sets the pool through setConfigMemoryPool in init, rather than by overriding
     * getConfigMemoryPool as the cloud detectors do.
     */
    init {
        setConfigMemoryPool(intArrayOf(
            512,
            512))
    }
}
