/*
 * Identifies the language of a string by passing it to a LanguageIdentifyDetector behind an
 * AIConnector and returning a list of IdentifiedLanguage results.
 */
package com.oplus.aiunit.nlp.client

import android.content.Context
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.nlp.detector.LanguageIdentifyDetector
import com.oplus.aiunit.nlp.result.IdentifiedLanguage
import com.oplus.aiunit.nlp.slot.LanguageIDOutputSlot
import com.oplus.aiunit.nlp.slot.NlpInputSlot

class LanguageIDClient(context: Context)
    : AIConnector<NlpInputSlot, LanguageIDOutputSlot>(context, LanguageIdentifyDetector(context), TAG) {

    companion object {
        private const val TAG = "LanguageIDClient"
    }

    /**
     * The work runs inside an Action given to runAction, so callers receive runAction's return
     * value, which the type allows to be null.
     */
    fun process(text: String): List<IdentifiedLanguage>? {
        return runAction(object : Action<List<IdentifiedLanguage>?> {
            override fun run(): List<IdentifiedLanguage>? {
                val input = detector.createInputSlot()
                // Each call builds its own slots.
                val output = detector.createOutputSlot()
                input.setValue(text)
                // The output slot is passed in and read afterwards with getResult, so process must
                // run before the read.
                detector.process(input, output)
                return output.getResult()
            }
        })
    }
}
