/*
 * Backs FrameDetector with NerInputSlot and NerOutputSlot, each created with this detector as its
 * constructor argument.
 */
package com.oplus.aiunit.nlp.detector

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.nlp.slot.NerInputSlot
import com.oplus.aiunit.nlp.slot.NerOutputSlot

/**
 * The name defaults to "ner_auto_fill" and is forwarded unchanged, so the same slots can be reused
 * under another name.
 */
class NerDetector(context: Context, name: String = "ner_auto_fill") :
    FrameDetector<NerInputSlot, NerOutputSlot>(context, name) {

    override fun createInputSlot() = NerInputSlot(this)

    override fun createOutputSlot() = NerOutputSlot(this)

    companion object
}
