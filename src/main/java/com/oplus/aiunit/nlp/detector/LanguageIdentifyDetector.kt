/*
 * Passes "language_identify" to FrameDetector and overrides both slot factories, so text enters
 * through NlpInputSlot and results return through LanguageIDOutputSlot, each given this detector.
 */
package com.oplus.aiunit.nlp.detector

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.nlp.slot.LanguageIDOutputSlot
import com.oplus.aiunit.nlp.slot.NlpInputSlot

class LanguageIdentifyDetector(context: Context) :
    FrameDetector<NlpInputSlot, LanguageIDOutputSlot>(context, "language_identify") {

    override fun createInputSlot() = NlpInputSlot(this)

    override fun createOutputSlot() = LanguageIDOutputSlot(this)

    companion object
}
