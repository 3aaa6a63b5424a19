/*
 * Runs graffiti generation and a readiness query through AIGraffitiDetector. Each returns an
 * AIGraffitiResult carrying the detector's JSON and, after a successful generation, a result
 * bitmap. processPaint and processPhoto build the same process action, which differs only by type
 * code and by whether a mask bitmap is sent. queryInfo builds a query action that sends only the
 * QUERY type. Every action is handed to runAction from AIConnector. During processing the detector
 * can report through an IAIMessenger, and its progress value is clamped and forwarded to an
 * optional AIGraffitiCallback.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.callback.IAIMessenger
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.AIGraffitiDetector
import com.oplus.aiunit.meowai.result.AIGraffitiResult
import org.json.JSONObject

class AIGraffitiClient(context: Context):
    AIConnector<BitmapInputSlot, FrameOutputSlot> (
        context,
        AIGraffitiDetector(context),
        "AIGraffitiClient"
    ) {
    companion object {
        enum class GraffitiType(val value: Int) {
            PHOTO(0),       // 根据照片生成推荐涂鸦
            PAINT(1),       // 根据手绘鼠脑补手绘
            QUERY(2),       // 查询模型是否处于待机状态
            CANCEL(4)       // 取消当前的涂鸦指令
        }
    }

    /**
     * Paint mode sends no mask. timeout defaults to 20 and travels as a string, and passing null
     * leaves that parameter unset.
     */
    fun processPaint(bitmap: Bitmap,
                     jsonString: String,
                     timeout: Int? = 20,
                     callback: AIGraffitiCallback?
    ): AIGraffitiResult? {
        val action = AIGraffitiProcessAction(bitmap, null, jsonString, GraffitiType.PAINT.value, timeout, callback)
        return runAction(action)
    }

    /**
     * Photo mode needs maskBitmap, which run attaches under the name "mask" after the main bitmap
     * is set.
     */
    fun processPhoto(bitmap: Bitmap,
                     maskBitmap: Bitmap,
                     jsonString: String,
                     timeout: Int? = 20,
                     callback: AIGraffitiCallback?
    ): AIGraffitiResult? {
        val action = AIGraffitiProcessAction(bitmap, maskBitmap, jsonString,GraffitiType.PHOTO.value, timeout, callback)
        return runAction(action)
    }

    /**
     * Sends only the QUERY type, with no bitmap or JSON, and returns the detector's JSON reply.
     */
    fun queryInfo(): AIGraffitiResult? {
        val action = AIGraffitiQueryAction()
        return runAction(action)
    }

    // 将进度限制在0到100之间后回调给调用方
    private fun dispatch(callback: AIGraffitiCallback, framePackage: FramePackage) {
        // For example, a reported 130 becomes 100 and -5 becomes 0, so the callback only ever sees
        // 0 to 100.
        var progress = framePackage.getParamInt("package:process_progress")
        if (progress < 0) {
            progress = 0
        } else if (progress > 100) {
            progress = 100
        }
        AILog.d(TAG,"onProgress:= $progress")
        callback.onProgress(progress)
    }

    /*************************************** 智能涂鸦处理Action ***************************************/
    inner class AIGraffitiProcessAction(
        var bitmap: Bitmap,
        var maskBitmap: Bitmap?,
        var jsonString: String,
        var type: Int,
        var timeout: Int?,
        var callback: AIGraffitiCallback?
    ) : Action<AIGraffitiResult> {
        /**
         * If either input bitmap fails to load, run returns early with a result whose JSON holds
         * kErrorProcessFail and a message, and the detector is not called. The main bitmap counts
         * as failed on any nonzero return, while the mask fails only on a negative one.
         */
        override fun run(): AIGraffitiResult? {
            val sourceSlot: BitmapInputSlot = detector.createInputSlot()
            AILog.d(TAG, "AIGraffitiProcessAction() start")
            val ret = sourceSlot.setValue(bitmap,true, true)
            if (ret != 0) {
                val result = AIGraffitiResult()
                val json = JSONObject()
                json.put("code", ErrorCode.kErrorProcessFail.value())
                json.put("msg", "AIGraffitiAction(),set bitmap failed.")
                result.jsonStr = json.toString()
                return result
            }
            // 如果是照片生成，需要传入Mask图像
            if (type == GraffitiType.PHOTO.value) {
                val mret = sourceSlot.setBitmap(maskBitmap, "mask", true)
                if (mret < 0) {
                    val result = AIGraffitiResult()
                    val json = JSONObject()
                    json.put("code", ErrorCode.kErrorProcessFail.value())
                    json.put("msg", "AIGraffitiAction(),set mask failed.")
                    result.jsonStr = json.toString()
                    return result
                }
            }
            // 用来执行模型解析结果的槽位
            val slot = detector.createOutputSlot()
            // 模型解析过程中需要获取模型进度，所以需要设置一个IAIMessenger
            sourceSlot.setMessenger(object : IAIMessenger.Stub() {
                override fun send(framePackage: FramePackage): Int {
                    callback?.let {
                        dispatch(it, framePackage)
                    }
                    return ErrorCode.kErrorNone.value()
                }
            })
            // A null timeout skips the parameter rather than sending the text null.
            timeout?.let {
                sourceSlot.setCustomParam("timeout",it.toString())
            }
            sourceSlot.setCustomParam("type", type.toString())
            sourceSlot.setJsonSource(jsonString)
            // 模型执行推理过程
            val errCode = detector.process(sourceSlot, slot)
            // The result keeps the output JSON whatever the error code, but the bitmap named
            // "result" is read only when process returned kErrorNone.
            val result = AIGraffitiResult()
            result.jsonStr = slot.jsonResult
            // 结果成功需要返回生成的Bitmap
            if (errCode == ErrorCode.kErrorNone) {
                result.img = slot.getBitmap("result")
            }
            AILog.d(TAG, "AIGraffitiAction() end, result:=$result")
            return result
        }

        override fun failure(code: ErrorCode, msg: String): AIGraffitiResult? {
            return super.failure(code, msg)
        }
    }

    /*************************************** 智能涂鸦QueryAction ***************************************/
    inner class AIGraffitiQueryAction() : Action<AIGraffitiResult> {
        override fun run(): AIGraffitiResult? {
            AILog.d(TAG, "AIGraffitiQueryAction() start")
            // Only the type parameter is set here, with no messenger, timeout or JSON source, so
            // the caller learns the outcome from the returned JSON.
            val sourceSlot: FrameInputSlot = detector.createInputSlot()
            val slot = detector.createOutputSlot()
            sourceSlot.setCustomParam("type", GraffitiType.QUERY.value.toString())
            detector.process(sourceSlot, slot)
            val result = AIGraffitiResult()
            result.jsonStr = slot.jsonResult
            AILog.d(TAG, "AIGraffitiQueryAction() end, result:=$result")
            return result
        }

        override fun failure(code: ErrorCode, msg: String): AIGraffitiResult? {
            return super.failure(code, msg)
        }
    }

    /**
     * Receives progress already clamped to 0 to 100 by dispatch, once for each package the
     * detector sends.
     */
    interface AIGraffitiCallback {
        fun onProgress(progress: Int)
    }
}
