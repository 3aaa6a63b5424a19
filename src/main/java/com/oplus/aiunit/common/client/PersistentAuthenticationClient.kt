/*
 * Runs the persistent-authentication detector on one input, either a content Uri or raw bytes, and
 * hands back the detector's JSON text. Each call builds fresh input and output slots inside
 * runAction, fills the input, lets the detector fill the output, then reads jsonResult, so no slot
 * is shared between calls.
 */
package com.oplus.aiunit.common.client

import android.content.Context
import android.net.Uri

import com.oplus.aiunit.common.detector.PersistentAuthenticationDetector
import com.oplus.aiunit.common.slot.PersistentAuthenticationInputSlot
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameOutputSlot

class PersistentAuthenticationClient(context: Context)
    : AIConnector<PersistentAuthenticationInputSlot, FrameOutputSlot>(
    context, PersistentAuthenticationDetector(context), "PersistentAuthenticationClient") {

    fun process(uri: Uri) : String? {
        return runAction(object: Action<String> {
            override fun run(): String? {
                val inputSlot = detector.createInputSlot()
                val outputSlot = detector.createOutputSlot()
                inputSlot.setUri(context, uri)
                detector.process(inputSlot, outputSlot)
                return outputSlot.jsonResult
            }
        })
    }

    fun process(bytes: ByteArray) : String? {
        return runAction(object: Action<String> {
            override fun run(): String? {
                val inputSlot = detector.createInputSlot()
                val outputSlot = detector.createOutputSlot()
                // The length passed is the whole array's size, so the full byte buffer is offered
                // as the input file.
                inputSlot.setInputFile(bytes, bytes.size)
                detector.process(inputSlot, outputSlot)
                return outputSlot.jsonResult
            }
        })
    }

    companion object
}
