/*
 * Runs address extraction on a string through an AddressExtractDetector, which is handed to the
 * AIConnector base and reached as detector.
 */
package com.oplus.aiunit.nlp.client

import android.content.Context
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.nlp.detector.AddressExtractDetector
import com.oplus.aiunit.nlp.result.NlpEntity
import com.oplus.aiunit.nlp.slot.NlpInputSlot
import com.oplus.aiunit.nlp.slot.NlpOutputSlot

class AddressClient(context: Context)
    : AIConnector<NlpInputSlot, NlpOutputSlot>(context, AddressExtractDetector(context), TAG) {

    companion object {
        private const val TAG = "AddressClient"
    }

    /**
     * Builds fresh input and output slots per call, feeds the text in, runs the detector and reads
     * the entity list from the output slot. The body is wrapped in an Action, so the value
     * returned is whatever runAction yields.
     */
    fun process(text: String): List<NlpEntity>? {
        return runAction(object : Action<List<NlpEntity>?> {
            override fun run(): List<NlpEntity>? {
                val input = detector.createInputSlot()
                val output = detector.createOutputSlot()
                input.setValue(text)
                detector.process(input, output)
                return output.getResult()
            }
        })
    }
}
