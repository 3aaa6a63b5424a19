/*
 * Sets up the image_layout_analysis unit as a FrameDetector that takes bitmap input and returns
 * results in a generic FrameOutputSlot.
 */
package com.oplus.aiunit.vision.detector.layout

import android.content.Context
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameOutputSlot

class LayoutAnalysisDetector(context: Context) : FrameDetector<BitmapInputSlot, FrameOutputSlot>(context,
    "image_layout_analysis") {
    /**
     * Each slot is given a reference to this detector when it is made.
     */
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun createOutputSlot(): FrameOutputSlot {
        return FrameOutputSlot(this)
    }

    companion object
}
