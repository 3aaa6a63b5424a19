/*
 * Turns the schedules found by the shared schedule client into ScheduleIntents, unless SCHEDULE is
 * disabled in the input options. detectAll keeps every schedule and detectOnce stops after the
 * first one it adds; both then continue with the base chain. release drops the shared client.
 */
package com.oplus.ointent.aiunit.schedule

import android.content.Context
import com.oplus.ointent.aiunit.AISingleton
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import java.security.NoSuchAlgorithmException

/**
 * Schedule Intent Detector
 *
 * Flow: AISingleton -> ScheduleClient -> Schedule -> ScheduleIntent
 *
 * Each schedule the unit finds becomes one intent: the time items' earliest timestamp is its start, the text
 * is its title, and it spans the first time expression's source.
 */
class ScheduleIntentDetector(context: Context) : BaseDetectChain(context, TAG) {

    companion object {
        private const val TAG = "ScheduleIntentDetector"
    }

    private fun process(input: IntentInput, output: IntentOutput, isDetectAll: Boolean) {
        updateThreadName()
        if (checkSkip(input, output)) {
            return
        }
        if (input.options.disabled?.contains(IntentType.SCHEDULE) == true) {
            IntentLog.w(TAG, "process skip [${IntentType.SCHEDULE}] for disable.")
            return
        }
        val text = input.inputText
        val start = System.currentTimeMillis()
        // A null answer, or one without a schedule list, ends the run with no detect code or cost
        // recorded.
        val schedules = AISingleton.INSTANCE.createScheduleClient(context).process(text)?.scheduleList ?: return
        for (schedule in schedules) {
            // Item values that don't parse as Long are ignored, and a schedule with no numeric
            // value is skipped. For example, values "500", "x" and "200" give 200.
            val startTime = schedule.itemList.mapNotNull { it.value.toLongOrNull() }.minOrNull() ?: continue
            // Falls back to the whole text when no item has a non-empty source.
            val source = schedule.itemList.firstOrNull { it.source.isNotEmpty() }?.source ?: text
            val intent = ScheduleIntent()
            // indexOf finds the first occurrence, so a repeated source maps to its first place;
            // when the source isn't found, -1 is raised to 0.
            intent.startIndex = text.indexOf(source).coerceAtLeast(0)
            // endIndex is inclusive: a 5-character source found at 3 spans 3 to 7.
            intent.endIndex = intent.startIndex + source.length - 1
            intent.text = source
            intent.title = text
            intent.startTimeMills = startTime
            output.addWithFilter(intent, isDetectAll)
            // detectOnce returns after the first intent and skips the detect code and cost.
            if (!isDetectAll) {
                return
            }
        }
        output.setDetectCode(name, 0)
        output.addCostForDebug(IntentType.SCHEDULE, System.currentTimeMillis() - start)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        process(input, output, true)
        super.detectAll(input, output)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        process(input, output, false)
        super.detectOnce(input, output)
    }

    override fun release() {
        AISingleton.INSTANCE.releaseScheduleClient()
    }
}
