/*
 * Sends a bitmap plus a JSON string to an AIPlannerDetector as one request and returns the
 * detector's raw JSON reply. process wraps the two arguments in AIPlannerProcessAction and hands
 * it to runAction. The action fills a BitmapInputSlot and runs detector.process, then copies the
 * output slot's jsonResult into an AIPlannerResult. Unlike the AIPlanner2 client, no "type" custom
 * param is set, because this detector handles only one kind of request.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap

import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.AIPlannerDetector
import com.oplus.aiunit.meowai.result.AIPlannerResult

import org.json.JSONObject

class AIPlannerClient(context: Context) :
    AIConnector<BitmapInputSlot, FrameOutputSlot>(
        context,
        AIPlannerDetector(
            context
        ),
        "AIPlannerClient"
    ) {
    companion object

    fun process(bitmap: Bitmap, jsonString: String): AIPlannerResult? {
        return runAction(AIPlannerProcessAction(bitmap, jsonString))
    }

    inner class AIPlannerProcessAction(
        var bitmap: Bitmap,
        var jsonString: String
    ) : Action<AIPlannerResult> {
        override fun run(): AIPlannerResult? {
            val bitmapInput = detector.createInputSlot()
            AILog.d(TAG, "AIPlannerProcessAction() start")
            // A nonzero setValue result ends the action with a kErrorProcessFail JSON in jsonStr,
            // and neither the JSON source nor the detector is touched.
            if (bitmapInput.setValue(bitmap, true, true) != 0) {
                val objectResult = AIPlannerResult()
                val jsonError = JSONObject()
                jsonError.put("code", ErrorCode.kErrorProcessFail.value())
                jsonError.put("msg", "AIPlannerProcessAction(),set bitmap failed.")
                objectResult.jsonStr = jsonError.toString()
                return objectResult
            } else {
                // The JSON source is attached only after the bitmap has been accepted, so a failed
                // bitmap never carries the request JSON.
                bitmapInput.setJsonSource(jsonString)
                val output = detector.createOutputSlot()
                // The status returned by process is ignored; any error has to show up in
                // output.jsonResult.
                detector.process(bitmapInput, output)
                val objectOutput = AIPlannerResult()
                objectOutput.jsonStr = output.jsonResult
                AILog.d(TAG, "AIPlannerProcessAction() end, result:=$objectOutput")
                return objectOutput
            }
        }

        override fun failure(
            code: ErrorCode,
            msg: String
        ): AIPlannerResult? {
            // This defers to the Action default, so its result may differ from the explicit
            // code/msg JSON built above for a rejected bitmap.
            return super.failure(code, msg)
        }
    }
}
