/*
 * Extracts named entities from text with a NerDetector built from the given name, which defaults
 * to ner_auto_fill, behind an AIConnector.
 */
package com.oplus.aiunit.nlp.client

import android.content.Context
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.nlp.detector.NerDetector
import com.oplus.aiunit.nlp.result.NlpEntity
import com.oplus.aiunit.nlp.slot.NerInputSlot
import com.oplus.aiunit.nlp.slot.NerOutputSlot

class NerClient(context: Context, name: String = "ner_auto_fill")
    : AIConnector<NerInputSlot, NerOutputSlot>(context, NerDetector(context, name), TAG) {

    companion object {
        private const val TAG = "NerClient"
    }

    @JvmOverloads
    fun process(text: String, scene: Int = 0): List<NlpEntity>? {
        return runAction(object : Action<List<NlpEntity>?> {
            override fun run(): List<NlpEntity>? {
                val input = detector.createInputSlot()
                val output = detector.createOutputSlot()
                input.setText(text, scene)
                detector.process(input, output)
                return output.getResult()
            }
        })
    }
}
