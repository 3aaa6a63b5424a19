/*
 * Drives ultra-HD image work on an AITelephotoUltraHDDetector through two requests: process
 * submits encoded image bytes, and query asks for an outcome and, on success, fetches the enhanced
 * bitmap. Both build a fresh input slot and tag it with a "type" param, "0" for PROCESS and "1"
 * for QUERY. Optional JSON is attached when given, and output.jsonResult is parsed with fromJson
 * while the raw string is also kept in jsonStr. The async variants run the synchronous call on the
 * detector's executor and always hand the callback a non-null result. Failures set the result's
 * code and msg fields directly rather than writing a JSON string.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context

import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.data.IBitmap
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.AITelephotoUltraHDDetector
import com.oplus.aiunit.meowai.result.AITelephotoUltraHDProcessResult
import com.oplus.aiunit.meowai.result.AITelephotoUltraHDQueryResult
import com.oplus.aiunit.meowai.slot.AITelephotoUltraHDInputSlot

class AITelephotoUltraHDClient(context: Context) : AIConnector<AITelephotoUltraHDInputSlot, FrameOutputSlot>(
    context, AITelephotoUltraHDDetector(context), "AITelephotoUltraHDClient") {
    companion object {
        /**
         * These numbers reach the detector as strings through setCustomParam, for example QUERY
         * becomes "1".
         */
        enum class AITelephotoUltraHDType(val value:Int) {
            PROCESS(0),
            QUERY(1)
        }
    }

    /**
     * As a fun interface it can be supplied as a Kotlin lambda to queryAsync.
     */
    fun interface HDQueryCallback {
        fun onComplete(queryResult: AITelephotoUltraHDQueryResult)
    }

    fun interface HDProcessCallback {
        fun onComplete(processResult: AITelephotoUltraHDProcessResult)
    }

    /**
     * 超清处理
     */
    fun process(imgData: ByteArray, jsonString: String? = null, callback: HDProcessCallback? = null): AITelephotoUltraHDProcessResult? {
        return runAction(ProcessAction(imgData, jsonString, callback))
    }

    fun processAsync(imgData: ByteArray, jsonString: String? = null, callback: HDProcessCallback) {
        // This returns immediately; the request and the callback both run on the detector's
        // executor thread.
        detector.executor.execute {
            val processResult = process(imgData, jsonString, callback)
            // A null from process is replaced by a default-constructed result, so onComplete is
            // called exactly once with a non-null value.
            callback.onComplete(processResult ?: AITelephotoUltraHDProcessResult())
        }
    }

    fun query(jsonString: String? = null, callback: HDQueryCallback? = null): AITelephotoUltraHDQueryResult? {
        return runAction(QueryAction(jsonString, callback))
    }

    fun queryAsync(jsonString: String? = null, callback: HDQueryCallback) {
        detector.executor.execute {
            val queryResult = query(jsonString, callback)
            // As in processAsync, a null query result becomes an empty
            // AITelephotoUltraHDQueryResult before onComplete is called on the executor thread.
            callback.onComplete(queryResult ?: AITelephotoUltraHDQueryResult())
        }
    }

    inner class ProcessAction(private val imgData: ByteArray, var jsonString: String? = null, var callback: HDProcessCallback?) : Action<AITelephotoUltraHDProcessResult> {
        override fun run(): AITelephotoUltraHDProcessResult? {
            val pi = detector.createInputSlot()
            AILog.d(TAG, "ProcessAction() start")
            // The bytes go in unchanged; no decoding or size check happens on this side.
            pi.setData(imgData)
            val output = detector.createOutputSlot()
            pi.setCustomParam(
                "type",
                AITelephotoUltraHDType.PROCESS.value.toString()
            )
            // Without a jsonString the slot's JSON source is left unset, and only the type param
            // describes the request.
            jsonString?.let { pi.setJsonSource(it) }
            detector.process(pi, output)
            // Parsed fields come from fromJson, and jsonStr keeps the raw reply so callers can
            // read keys that fromJson does not map.
            val objectOutput =  AITelephotoUltraHDProcessResult.fromJson(output.jsonResult)
            objectOutput.jsonStr = output.jsonResult
            AILog.d(TAG, "ProcessAction() end")
            return objectOutput
        }

        /**
         * Only code and msg are set here; jsonStr and the other fields keep their default values.
         */
        override fun failure(code: ErrorCode, msg: String): AITelephotoUltraHDProcessResult? {
            val resultOut =  AITelephotoUltraHDProcessResult()
            resultOut.code = code.value()
            resultOut.msg = msg
            return resultOut
        }
    }

    inner class QueryAction(var jsonString: String? = null, var callback: HDQueryCallback?) : Action<AITelephotoUltraHDQueryResult> {
        override fun run(): AITelephotoUltraHDQueryResult? {
            // A query carries no image data; the slot holds only the type param and optional JSON.
            val pi: FrameInputSlot = detector.createInputSlot() as AITelephotoUltraHDInputSlot
            AILog.d(TAG, "QueryAction() start")
            val output = detector.createOutputSlot()
            pi.setCustomParam(
                "type",
                AITelephotoUltraHDType.QUERY.value.toString()
            )
            jsonString?.let { pi.setJsonSource(it) }
            // Unlike ProcessAction, this keeps the detector's status, because it decides below
            // whether an image is fetched.
            val errorCode = detector.process(pi, output)
            val objectOutput =  AITelephotoUltraHDQueryResult.fromJson(output.jsonResult)
            objectOutput.jsonStr = output.jsonResult
            // The bitmap is fetched only when process reports kErrorNone; for any other code img
            // keeps its default while the JSON fields are still filled.
            if (errorCode === ErrorCode.kErrorNone) {
                // If the param package has no "HDImg" entry, the nullable cast yields null and img
                // is set to null.
                val hdImg = output.framePackage.paramPackage.getParamCallback("HDImg") as IBitmap?
                objectOutput.img = hdImg?.getBitmap() // 设置图片
            }
            AILog.d(TAG, "QueryAction() end")
            return objectOutput
        }

        /**
         * This mirrors ProcessAction.failure: it sets code and msg, and img stays at its default.
         */
        override fun failure(code: ErrorCode, msg: String): AITelephotoUltraHDQueryResult? {
            val resultOut =  AITelephotoUltraHDQueryResult()
            resultOut.code = code.value()
            resultOut.msg = msg
            return resultOut
        }
    }
}
