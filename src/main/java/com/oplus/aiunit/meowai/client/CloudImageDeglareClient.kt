/*
 * Runs one bitmap through the cloud deglare detector and returns a CloudImageDeglareResult.
 * process wraps the bitmap in an inner action and hands it to runAction from AIConnector. The
 * action fills an input slot, calls detector.process, then copies the output slot's JSON and, on
 * success, its bitmap named result. If the bitmap cannot be set, the action skips the detector and
 * returns a result whose JSON carries kErrorProcessFail and a message.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.CloudImageDeglareDetector
import com.oplus.aiunit.meowai.result.CloudImageDeglareResult
import org.json.JSONObject

class CloudImageDeglareClient(context: Context) :
    AIConnector<BitmapInputSlot, FrameOutputSlot>(context,
        CloudImageDeglareDetector(context), "CloudImageDeglareClient") {

    companion object {}

    /**
     * Declared inner so that run can reach the enclosing connector's detector and TAG.
     */
    inner class CloudImageDeglareProcessAction(var bitmap: Bitmap)  :
        AIConnector.Action<CloudImageDeglareResult> {
        override fun run(): CloudImageDeglareResult? {
            val input: BitmapInputSlot = detector.createInputSlot()
            AILog.d(TAG, "CloudImageDeglareProcessAction() start")
            // A non-zero return from setValue counts as failure; the error result is built
            // locally, so callers read the same code and msg keys they would get from the
            // detector.
            if (input.setValue(bitmap, true, true) != 0) {
                val result = CloudImageDeglareResult()
                val jsonObject = JSONObject()
                jsonObject.put("code",  ErrorCode.kErrorProcessFail.value())
                jsonObject.put("msg", "CloudImageDeglareProcessAction(),set bitmap failed.")
                result.jsonStr = jsonObject.toString()
                return result
            }
            val output = detector.createOutputSlot()
            val ret = detector.process(input, output)
            val clientResult = CloudImageDeglareResult()
            // The JSON is copied whatever ret is, so error details still reach the caller; img is
            // set only when ret is kErrorNone.
            clientResult.jsonStr = output.jsonResult
            if (ret == ErrorCode.kErrorNone) {
                clientResult.img = output.getBitmap("result")
            }
            AILog.d(TAG, "CloudImageDeglareProcessAction() end, result:=" + clientResult)
            return clientResult
        }
    }

    fun process(bitmap: Bitmap): CloudImageDeglareResult? {
        return runAction(CloudImageDeglareProcessAction(bitmap))
    }
}
