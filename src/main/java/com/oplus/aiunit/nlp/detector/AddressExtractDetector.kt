/*
 * Passes "nlp_address_extract" to FrameDetector and overrides both slot factories, so input goes
 * through NlpInputSlot and output through NlpOutputSlot, each built with this detector.
 */
package com.oplus.aiunit.nlp.detector

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.nlp.slot.NlpInputSlot
import com.oplus.aiunit.nlp.slot.NlpOutputSlot

class AddressExtractDetector(context: Context) :
    FrameDetector<NlpInputSlot, NlpOutputSlot>(context, "nlp_address_extract") {

    override fun createInputSlot() = NlpInputSlot(this)

    override fun createOutputSlot() = NlpOutputSlot(this)

    companion object
}
