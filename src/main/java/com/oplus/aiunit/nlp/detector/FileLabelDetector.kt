/*
 * Passes "file_label" to FrameDetector, pairing the shared NlpInputSlot with FileLabelOutputSlot;
 * each slot factory hands this detector to the slot it creates.
 */
package com.oplus.aiunit.nlp.detector

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.nlp.slot.FileLabelOutputSlot
import com.oplus.aiunit.nlp.slot.NlpInputSlot

class FileLabelDetector(context: Context) :
    FrameDetector<NlpInputSlot, FileLabelOutputSlot>(context, "file_label") {

    override fun createInputSlot() = NlpInputSlot(this)

    override fun createOutputSlot() = FileLabelOutputSlot(this)
}
