/*
 * Specializes FrameDetector with ScanInputSlot and ScanOutputSlot, and passes a fixed name string
 * to the base constructor; clearTrack sends one clear request through the base process call using
 * freshly created slots.
 */
package com.oplus.aiunit.vision.detector.scan

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.vision.slot.scan.ScanInputSlot
import com.oplus.aiunit.vision.slot.scan.ScanOutputSlot

class ScanDetector(val context: Context) : FrameDetector<ScanInputSlot, ScanOutputSlot>(
        context,
        "image_scan_code"
) {

    companion object {}

    override fun createInputSlot(): ScanInputSlot {
        return ScanInputSlot(this)
    }

    override fun createOutputSlot(): ScanOutputSlot {
        return ScanOutputSlot(this)
    }

    /**
     * Builds a new input and output pair rather than reusing slots, and marks the input before
     * process so that this pass carries the clear request.
     */
    fun clearTrack() {
        val input = createInputSlot()
        val output = createOutputSlot()
        input.clearTrack()
        process(input, output)
    }

}
