/*
 * Passes "nlp_schedule" to FrameDetector and supplies ScheduleInputSlot and ScheduleOutputSlot
 * factories, each creating a slot that receives this detector.
 */
package com.oplus.aiunit.nlp.detector

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.nlp.slot.ScheduleInputSlot
import com.oplus.aiunit.nlp.slot.ScheduleOutputSlot

class ScheduleDetector(context: Context) :
    FrameDetector<ScheduleInputSlot, ScheduleOutputSlot>(context, "nlp_schedule") {

    override fun createInputSlot() = ScheduleInputSlot(this)

    override fun createOutputSlot() = ScheduleOutputSlot(this)

    companion object
}
