/*
 * Runs two kinds of planner request on an AIPlanner2Detector: schedule recognition from a bitmap,
 * and a summary from a raw byte buffer. Each public method wraps its arguments in an inner Action
 * and returns whatever runAction gives back for it. Each action builds a fresh input slot and tags
 * it with a "type" custom param from AIPlanner2Type, which is how the detector tells the two
 * requests apart. It then attaches the JSON, runs detector.process and copies the output slot's
 * jsonResult into a result object. Errors come back in the same form, a JSON string with "code"
 * and "msg" keys stored in jsonStr.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap

import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.AIPlanner2Detector
import com.oplus.aiunit.meowai.result.AIPlanner2ScheduleResult
import com.oplus.aiunit.meowai.result.AIPlanner2SummaryResult
import com.oplus.aiunit.meowai.slot.AIPlanner2InputSlot

import org.json.JSONObject

/**
 * AIPlanner2 检测器接口
 */
class AIPlanner2Client(context: Context) : AIConnector<AIPlanner2InputSlot, FrameOutputSlot>(
    context, AIPlanner2Detector(context), "AIPlanner2Client"
) {
    companion object {
        /**
         * The detector receives the numeric value as a string, not the enum name, so SCHEDULE is
         * sent as "1" and SUMMARY as "0".
         */
        enum class AIPlanner2Type(val value:Int) {
            SUMMARY(0),
            SCHEDULE(1)
        }
    }

    /**
     * 识别
     */
    fun processSchedule(bitmap: Bitmap, jsonString: String): AIPlanner2ScheduleResult? {
        // The declared return is nullable, so callers must handle a null from runAction as well as
        // an error JSON in jsonStr.
        return runAction(ScheduleProcessAction(bitmap, jsonString))
    }

    /**
     * 汇总
     */
    fun processSummary(summaryData: ByteArray, jsonString: String? = null): AIPlanner2SummaryResult? {
        // With the default null jsonString, SummaryProcessAction never touches the slot's JSON
        // source.
        return runAction(SummaryProcessAction(summaryData, jsonString))
    }


    inner class ScheduleProcessAction(
        var bitmap: Bitmap,
        var jsonString: String
    ) : Action<AIPlanner2ScheduleResult> {
        override fun run(): AIPlanner2ScheduleResult? {
            val pi = detector.createInputSlot()
            AILog.d(TAG, "ScheduleProcessAction() start")
            // Any nonzero return from setValue is treated as failure: an error result is returned
            // at once and the detector is never called.
            if (pi.setValue(bitmap, true, true) != 0) {
                val scheduleResult = AIPlanner2ScheduleResult()
                val jsonError = JSONObject()
                // This uses the same {"code","msg"} JSON shape that failure builds, so callers
                // parse one format for both error paths.
                jsonError.put("code", ErrorCode.kErrorProcessFail.value())
                jsonError.put("msg", "ScheduleProcessAction(),set bitmap failed.")
                scheduleResult.jsonStr = jsonError.toString()
                return scheduleResult
            } else {
                val output = detector.createOutputSlot()
                pi.setCustomParam(
                    "type",
                    AIPlanner2Type.SCHEDULE.value.toString()
                )
                // jsonString is non-null in this action, so a schedule request always carries the
                // caller's JSON.
                pi.jsonSource = jsonString
                // The return value of process is not checked, so success or failure can only be
                // read from the JSON copied out below.
                detector.process(pi, output)
                val objectOutput = AIPlanner2ScheduleResult()
                // The reply is stored as an unparsed string; interpreting it is left to the
                // result's users.
                objectOutput.jsonStr = output.jsonResult
                AILog.d(TAG, "ScheduleProcessAction() end, result:=$objectOutput")
                return objectOutput
            }
        }

        override fun failure(
            code: ErrorCode,
            msg: String
        ): AIPlanner2ScheduleResult? {
            val scheduleResult = AIPlanner2ScheduleResult()
            val jsonError = JSONObject()
            jsonError.put("code", code.value())
            jsonError.put("msg", msg)
            scheduleResult.jsonStr = jsonError.toString()
            return scheduleResult
        }
    }

    inner class SummaryProcessAction(
        private val summaryData: ByteArray,
        private val jsonString: String? = null
    ) : Action<AIPlanner2SummaryResult> {
        /**
         * summaryData is passed to setData as is, with no length check, so an empty array is still
         * sent to the detector.
         */
        override fun run(): AIPlanner2SummaryResult {
            val pi = detector.createInputSlot()
            AILog.d(TAG, "SummaryProcessAction() start")
            pi.setData(summaryData)
            val output = detector.createOutputSlot()
            pi.setCustomParam(
                "type",
                AIPlanner2Type.SUMMARY.value.toString()
            )
            // Assigning only when non-null keeps whatever JSON source a new slot starts with when
            // the caller gives none.
            if (jsonString != null) {
                pi.jsonSource = jsonString
            }
            detector.process(pi, output)
            val objectOutput = AIPlanner2SummaryResult()
            objectOutput.jsonStr = output.jsonResult
            AILog.d(TAG, "SummaryProcessAction() end")
            return objectOutput
        }

        /**
         * This builds the same "code" and "msg" JSON as the schedule action's failure, keeping
         * both result types uniform.
         */
        override fun failure(
            code: ErrorCode,
            msg: String
        ): AIPlanner2SummaryResult? {
            val summaryResult = AIPlanner2SummaryResult()
            val jsonError = JSONObject()
            jsonError.put("code", code.value())
            jsonError.put("msg", msg)
            summaryResult.jsonStr = jsonError.toString()
            return summaryResult
        }
    }
}
