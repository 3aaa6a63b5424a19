/*
 * Sends a JSON request through AIAutoReplyDetector and turns the detector's JSON output into an
 * AIAutoReplyResult. process wraps the string in an inner action and hands it to runAction from
 * AIConnector. The action's run builds an input slot and fills it with the JSON. The detector then
 * writes into a fresh output slot, and that output is parsed.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.AIAutoReplyDetector
import com.oplus.aiunit.meowai.result.AIAutoReplyResult

class AIAutoReplyClient(context: Context):
    AIConnector<FrameInputSlot, FrameOutputSlot> (
        context,
        AIAutoReplyDetector(context),
        "AIAutoReplyClient"
    ) {
    companion object

    fun process(jsonString: String): AIAutoReplyResult? {
        val action = AIAutoReplyProcessAction(jsonString)
        return runAction(action)
    }

    /*************************************** 自动回复后处理Action ***************************************/
    inner class AIAutoReplyProcessAction(
        var jsonString: String
    ) : Action<AIAutoReplyResult> {
        override fun run(): AIAutoReplyResult? {
            val sourceSlot = detector.createInputSlot()
            AILog.d(TAG, "AIAutoReplyProcessAction() start")
            sourceSlot.setJsonSource(jsonString)
            val slot = detector.createOutputSlot()
            detector.process(sourceSlot, slot)
            // The raw output string is stored on the result as well as being parsed into its
            // fields.
            val result = AIAutoReplyResult.fromJson(slot.jsonResult)
            result.jsonStr = slot.jsonResult
            AILog.d(TAG, "AIAutoReplyProcessAction() end, result:=$result")
            return result
        }

        /**
         * Adds nothing of its own and defers to Action's default failure handling.
         */
        override fun failure(code: ErrorCode, msg: String): AIAutoReplyResult? {
            return super.failure(code, msg)
        }
    }
}
