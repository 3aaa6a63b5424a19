/*
 * Produces shot suggestions for a bitmap by running ImageShotSuggestDetector and parsing its JSON
 * into an ImageShotSuggestResult. processSuggest runs SuggestProcessAction through runAction on
 * the caller's thread. processSuggestAsync runs the same call on the detector's executor and hands
 * the result to a SuggestCallback. An optional JSON string is passed to the input slot as its
 * source before processing.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.ImageShotSuggestDetector
import com.oplus.aiunit.meowai.result.ImageShotSuggestResult
import org.json.JSONObject

class ImageShotSuggestClient(context: Context) :
    AIConnector<BitmapInputSlot, FrameOutputSlot>(context, ImageShotSuggestDetector(context), "ImageShotSuggestClient") {

    companion object {}

    /**
     * run does not read callback; only processSuggestAsync invokes it.
     */
    inner class SuggestProcessAction(var bitmap: Bitmap, var jsonString: String? = null, var callback: SuggestCallback?)  : Action<ImageShotSuggestResult> {
        override fun run(): ImageShotSuggestResult {
            val input: BitmapInputSlot = detector.createInputSlot()
            AILog.d(TAG, "SuggestProcessAction() start")
            // When the bitmap is rejected, a JSON error with kErrorProcessFail is parsed through
            // fromJson, so the caller gets the same result type as on the detector path.
            if (input.setValue(bitmap, true, true) != 0) {
                val jsonObject = JSONObject()
                jsonObject.put("code",  ErrorCode.kErrorProcessFail.value())
                jsonObject.put("msg", "set bitmap failed.")
                val errorJson = jsonObject.toString()
                AILog.e(TAG, "set bitmap failed.")
                return ImageShotSuggestResult.fromJson(errorJson)
            }
            val output = detector.createOutputSlot()

            // A null jsonString leaves the slot's JSON source unset.
            jsonString?.apply {
                input.setJsonSource(this)
            }
            // The return code is ignored; success or failure is read from the output JSON by
            // fromJson.
            detector.process(input, output)
            val outputJsonStr = output.jsonResult
            val result = ImageShotSuggestResult.fromJson(outputJsonStr)
            AILog.d(TAG, "SuggestProcessAction() end")
            return result
        }

        /**
         * Turns the code and message given to failure into a result without going through JSON.
         */
        override fun failure(code: ErrorCode, msg: String): ImageShotSuggestResult? {
            val ret = ImageShotSuggestResult()
            ret.code = code.value();
            ret.msg = msg
            return ret
        }
    }

    fun processSuggest(bitmap: Bitmap, jsonString: String? = null, callback: SuggestCallback? = null): ImageShotSuggestResult? {
        return  runAction(SuggestProcessAction(bitmap, jsonString, callback))
    }

    /**
     * The callback always receives a non-null result; a null from processSuggest is replaced by a
     * default ImageShotSuggestResult.
     */
    fun processSuggestAsync(bitmap: Bitmap, jsonString: String? = null, callback: SuggestCallback) {
        detector.executor.execute {
            val result = processSuggest(bitmap, jsonString, callback)
            callback.onComplete(result ?: ImageShotSuggestResult())
        }
    }

    interface SuggestCallback {
        fun onComplete(suggestionResult: ImageShotSuggestResult)
    }

}
