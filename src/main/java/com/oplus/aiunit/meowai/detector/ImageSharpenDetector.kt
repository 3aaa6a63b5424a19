/*
 * Sets up the on-device sharpen detector with bitmap input, a plain FrameOutputSlot and a
 * four-entry pool set at construction. Its preprocessing step mirrors an auto-clean first input
 * unit with an output unit of the same size before handing off to the base class.
 */
package com.oplus.aiunit.meowai.detector

import android.content.Context
import android.util.Log
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot

/**
 * 端侧无模型锐化
 */
class ImageSharpenDetector(val context: Context) : FrameDetector<BitmapInputSlot, FrameOutputSlot>(
    context, DetectName.VISION_IMAGE_SHARPEN
){
    companion object {
        private const val TAG = "ImageSharpen"
    }
    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    override fun createOutputSlot(): FrameOutputSlot {
        return FrameOutputSlot(this)
    }

    override fun preProcess(
        iSlot: FrameInputSlot?,
        oSlot: FrameOutputSlot?,
        framePackage: FramePackage?
    ) {
        // Any null argument logs an error and returns early, so super.preProcess is skipped
        // entirely for that call.
        if (iSlot == null || oSlot == null || framePackage == null) {
            Log.e(TAG, "slot or frame package is null")
            return
        }
        val inputFrameUnit = iSlot.getFrameUnit(0)
        // The safe call plus the == true comparison covers both a missing first unit and one that
        // is not auto-clean.
        if (inputFrameUnit?.isAutoClean() == true) {
            // Sized from the input unit itself rather than from a fixed constant, and left
            // untagged, unlike the "result" unit in the cloud detectors.
            val outputFrameUnit = applyFrameUnit(inputFrameUnit.getFrameSize())
            outputFrameUnit.setFlag(1)
            oSlot.addFrameUnit(outputFrameUnit)
        }
        super.preProcess(iSlot, oSlot, framePackage)
    }

    init {
        setConfigMemoryPool(intArrayOf(
            4096,
            4096,
            4096,
            4096
        ))
    }
}
