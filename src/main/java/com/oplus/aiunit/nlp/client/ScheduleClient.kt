/*
 * Extracts schedule information from text through a ScheduleDetector behind an AIConnector, with
 * an optional privacy flag passed alongside the text.
 */
package com.oplus.aiunit.nlp.client

import android.content.Context
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.data.PARAM_KEY_PRIVACY_STATUS
import com.oplus.aiunit.nlp.detector.ScheduleDetector
import com.oplus.aiunit.nlp.result.ScheduleResult
import com.oplus.aiunit.nlp.slot.ScheduleInputSlot
import com.oplus.aiunit.nlp.slot.ScheduleOutputSlot

class ScheduleClient(context: Context)
    : AIConnector<ScheduleInputSlot, ScheduleOutputSlot>(context, ScheduleDetector(context), TAG) {

    companion object {
        private const val TAG = "ScheduleClient"
    }

    @JvmOverloads
    fun process(text: String, hasPrivacyProtect: Boolean = false): ScheduleResult? {
        return runAction(object : Action<ScheduleResult?> {
            override fun run(): ScheduleResult? {
                val input = detector.createInputSlot()
                val output = detector.createOutputSlot()
                input.setScheduleValue(text, true)
                // The privacy flag goes into the input slot's custom parameters under
                // PARAM_KEY_PRIVACY_STATUS and has to be set before detector.process to accompany
                // this request.
                input.customParam.setParam(PARAM_KEY_PRIVACY_STATUS, hasPrivacyProtect)
                detector.process(input, output)
                return output.getResult()
            }
        })
    }
}
