/*
 * Wraps a PicGenie2Detector behind typed calls for speech recognition, image suggestion, picture
 * fixing and template lookup. Each public call builds an Action and hands it to runAction from the
 * base class. The action's run() fills a fresh input slot with a type code, optional JSON and
 * bitmap or PCM data, calls detector.process, and parses the output slot's JSON into a result;
 * failure() builds a result holding only the error code and message. Suggest and PicFix work in
 * two steps: a process call sends the bitmap, then a get*Result call carrying a requestId fetches
 * the outcome with no bitmap.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap

import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.data.IBitmap
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.PicGenie2Detector
import com.oplus.aiunit.meowai.result.ASRResult
import com.oplus.aiunit.meowai.result.ImageSuggestion2Result
import com.oplus.aiunit.meowai.result.PicFix2Result
import com.oplus.aiunit.meowai.result.TemplateResult
import com.oplus.aiunit.meowai.slot.PicGenieInputSlot

import java.nio.ByteBuffer

import org.json.JSONObject

class PicGenie2Client(context: Context) :
    AIConnector<PicGenieInputSlot, FrameOutputSlot>(
        context,
        PicGenie2Detector(context),
        "PicGenie2Client"
    ) {

    companion object {
        /**
         * Each value goes to the detector as the decimal string of its number under the "type"
         * custom parameter; for example PICFIX is sent as "2".
         */
        enum class PicGenieType(val value: Int) {
            SUGGEST(0),
            ASR(1),
            PICFIX(2),
            QUERY(3),
            TEMPLATE(4)
        }
    }

    /**
     * Synchronous; returns whatever runAction yields for the ASR action, which may be null.
     */
    fun processASR(pcmData: ByteArray, samplerate: Long, jsonString: String? = null): ASRResult? {
        return runAction(ASRProcessAction(pcmData, samplerate, jsonString))
    }

    fun processSuggest(
        bitmap: Bitmap,
        jsonString: String? = null,
        callback: SuggestCallback? = null
    ): ImageSuggestion2Result? {
        return runAction(SuggestProcessAction(bitmap, jsonString, callback))
    }

    /**
     * JSONObject throws on malformed text. opt returns null only when the key is absent, so a
     * requestId set to JSON null yields JSONObject.NULL and passes this check.
     */
    fun getSuggestResult(
        jsonString: String,
        callback: SuggestCallback? = null
    ): ImageSuggestion2Result? {

        val jsonObject = JSONObject(jsonString)
        val requestId = jsonObject.opt("requestId")
        if (requestId == null) {
            val errorJson = JSONObject()
            errorJson.put("code", ErrorCode.kErrorInvalidParam.value())
            errorJson.put("msg", "empty requestId")
            val errorJsonTemp = errorJson.toString()
            AILog.e(TAG, "empty requestId.")
            return ImageSuggestion2Result.fromJson(errorJsonTemp)
        }
        // A null bitmap with getResult true makes run skip setValue and ask the detector for the
        // stored outcome rather than a new job.
        return runAction(SuggestProcessAction(null, jsonString, callback, true))
    }

    fun processPicFix(
        bitmap: Bitmap,
        jsonString: String? = null,
        callback: PicFixCallback? = null
    ): PicFix2Result? {
        return runAction(PicFixProcessAction(bitmap, jsonString, callback))
    }

    fun getPicFixResult(
        jsonString: String,
        callback: PicFixCallback? = null
    ): PicFix2Result? {

        // Same requestId guard as getSuggestResult, returning a PicFix2Result with
        // kErrorInvalidParam and no detector call.
        val jsonObject = JSONObject(jsonString)
        val requestId = jsonObject.opt("requestId")
        if (requestId == null) {
            val errorJson = JSONObject()
            errorJson.put("code", ErrorCode.kErrorInvalidParam.value())
            errorJson.put("msg", "empty requestId")
            val errorJsonTemp = errorJson.toString()
            AILog.e(TAG, "empty requestId.")
            return PicFix2Result.fromJson(errorJsonTemp)
        }
        return runAction(PicFixProcessAction(null, jsonString, callback, true))
    }

    fun getTemplateConfig(jsonString: String? = null): TemplateResult? {
        return runAction(TemplateAction(jsonString))
    }

    /**
     * Runs processSuggest on the detector's executor and reports the outcome with stage 0. A null
     * result becomes an empty ImageSuggestion2Result, so onComplete always gets a non-null value.
     */
    fun processSuggestAsync(bitmap: Bitmap, jsonString: String? = null, callback: SuggestCallback) {
        detector.executor.execute {
            callback.onComplete(
                0,
                processSuggest(bitmap, jsonString, callback) ?: ImageSuggestion2Result()
            )
        }
    }

    /**
     * Stage 1 marks the fetch step. The requestId check in getSuggestResult still applies, so a
     * missing id arrives here as an error result.
     */
    fun getSuggestResultAsync(jsonString: String, callback: SuggestCallback) {
        detector.executor.execute {
            callback.onComplete(
                1,
                getSuggestResult(jsonString, callback) ?: ImageSuggestion2Result()
            )
        }
    }

    fun processPicFixAsync(
        bitmap: Bitmap,
        jsonString: String? = null,
        callback: PicFixCallback
    ) {
        // Stage 0 is the submit step, matching processSuggestAsync.
        detector.executor.execute {
            callback.onComplete(
                0,
                processPicFix(bitmap, jsonString, callback) ?: PicFix2Result()
            )
        }
    }

    fun getPicFixResultAsync(
        jsonString: String,
        callback: PicFixCallback
    ) {
        // Stage 1 is the fetch step; a null result is swapped for an empty PicFix2Result.
        detector.executor.execute {
            callback.onComplete(
                1,
                getPicFixResult(jsonString, callback) ?: PicFix2Result()
            )
        }
    }

    inner class ASRProcessAction(
        private val pcmData: ByteArray,
        private val samplerate: Long,
        private val jsonString: String? = null
    ) : Action<ASRResult> {

        /**
         * The PCM data and sample rate are set before the type, but every setter runs before
         * detector.process, which reads the input slot.
         */
        override fun run(): ASRResult {
            val input = detector.createInputSlot().apply {
                AILog.d(TAG,"ASRProcessAction() start")
                setPCMData(pcmData, samplerate)
            }

            val output = detector.createOutputSlot()

            input.setCustomParam("type", PicGenieType.ASR.value.toString())
            // With no JSON, only the type parameter and PCM data reach the detector.
            jsonString?.let { input.setJsonSource(it) }

            detector.process(input, output)

            val resultValue = output.jsonResult
            val res = ASRResult.fromJson(resultValue)
            AILog.d(TAG,"ASRProcessAction() end")
            return res
        }

        /**
         * Used in place of run's result when the action fails; the result carries only code and
         * msg.
         */
        override fun failure(code: ErrorCode, msg: String): ASRResult? {
            val res = ASRResult()
            res.code = code.value()
            res.msg = msg

            return res
        }
    }

    inner class TemplateAction(
        private val jsonString: String? = null
    ) : Action<TemplateResult> {

        /**
         * Sends just the TEMPLATE type and optional JSON; there is no bitmap or audio input.
         */
        override fun run(): TemplateResult {
            val input = detector.createInputSlot().apply {
                AILog.d(TAG,"TemplateAction() start")
            }

            val output = detector.createOutputSlot()

            input.setCustomParam("type", PicGenieType.TEMPLATE.value.toString())
            jsonString?.let { input.setJsonSource(it) }

            detector.process(input, output)

            val resultValue = output.jsonResult
            val res = TemplateResult.fromJson(resultValue)
            AILog.d(TAG,"TemplateAction() end")
            return res
        }

        override fun failure(code: ErrorCode, msg: String): TemplateResult? {
            val res = TemplateResult()
            res.code = code.value()
            res.msg = msg

            return res
        }
    }

    interface SuggestCallback {
        fun onComplete(stage: Int, suggestionResult: ImageSuggestion2Result)
    }

    /**
     * getResult picks the mode: false sends bitmap for a new job, true fetches a prior result and
     * needs no bitmap.
     */
    inner class SuggestProcessAction(
        var bitmap: Bitmap?,
        var jsonString: String? = null,
        var callback: SuggestCallback?,
        var getResult: Boolean = false
    ) : Action<ImageSuggestion2Result> {


        override fun run(): ImageSuggestion2Result {
            val input = detector.createInputSlot().apply {
                AILog.d(TAG,"SuggestProcessAction() start")
                if (!getResult) {
                    // bitmap!! throws if a caller builds this action with a null bitmap and
                    // getResult false; the client's own calls pass a bitmap in that case. The
                    // return exits run itself because apply is inline, so the detector is never
                    // called.
                    if (setValue(bitmap!!, true, true) != 0) {
                        val errorJson = JSONObject()
                        errorJson.put("code", ErrorCode.kErrorProcessFail.value())
                        errorJson.put("msg", "set bitmap failed.")
                        val errorJsonTemp = errorJson.toString()
                        AILog.e(TAG, "set bitmap failed.")
                        return ImageSuggestion2Result.fromJson(errorJsonTemp)
                    }
                }
            }

            val output = detector.createOutputSlot()

            input.setCustomParam("type", PicGenieType.SUGGEST.value.toString())
            // Sent as "true" or "false" alongside the type, so the detector can tell a submission
            // from a fetch.
            input.setCustomParam("result", getResult.toString())
            jsonString?.let { input.setJsonSource(it) }

            val errorCode = detector.process(input, output)
            AILog.d(TAG,"SuggestProcessAction() end")
            // Even on a detector error the output JSON is parsed, so the result keeps the code and
            // message the detector wrote.
            if (errorCode != ErrorCode.kErrorNone) {
                return ImageSuggestion2Result.fromJson(output.jsonResult)
            }

            val suggestionResult = ImageSuggestion2Result.fromJson(output.jsonResult)
            if (getResult) {
                // The cast fails if the "suggestImg" param holds a non-null value of another type.
                // A missing param leaves img null.
                val imgIBitmap = output.framePackage.paramPackage.getParamCallback("suggestImg") as IBitmap?
                suggestionResult.img = imgIBitmap?.bitmap
            }
            return suggestionResult
        }

        override fun failure(code: ErrorCode, msg: String): ImageSuggestion2Result? {
            val res = ImageSuggestion2Result()
            res.code = code.value()
            res.msg = msg

            return res
        }

    }

    interface PicFixCallback {
        fun onComplete(stage: Int, picFix2Result: PicFix2Result)
    }

    /**
     * Mirrors SuggestProcessAction, but on success it also reads a gray bitmap and turns it into
     * raw bytes.
     */
    inner class PicFixProcessAction(
        var bitmap: Bitmap?,
        var jsonString: String? = null,
        var callback: PicFixCallback?,
        var getResult: Boolean = false
    ) : Action<PicFix2Result> {

        override fun run(): PicFix2Result {
            val input = detector.createInputSlot().apply {
                AILog.d(TAG,"PicFixProcessAction() start")
                if (!getResult) {
                    if (setValue(bitmap!!, true, true) != 0) {
                        val errorJson = JSONObject()
                        errorJson.put("code", ErrorCode.kErrorProcessFail.value())
                        errorJson.put("msg", "set bitmap failed.")
                        val errorJsonTemp = errorJson.toString()
                        AILog.e(TAG, "set bitmap failed.")
                        return PicFix2Result.fromJson(errorJsonTemp)
                    }
                }
            }

            val output = detector.createOutputSlot()

            input.setCustomParam("type", PicGenieType.PICFIX.value.toString())
            input.setCustomParam("result", getResult.toString())
            jsonString?.let { input.setJsonSource(it) }

            val errorCode = detector.process(input, output)
            AILog.d(TAG,"PicFixProcessAction() end")
            // Stays null on any detector error or when "picFixData" is absent, and fromJson
            // receives that null.
            var picFixData: ByteArray? = null
            if (errorCode == ErrorCode.kErrorNone) {
                val imgIBitmap =
                    output.framePackage.paramPackage.getParamCallback("picFixData") as IBitmap?
                if (imgIBitmap != null) {
                    picFixData = decodeDataFromGrayBitmap(imgIBitmap.bitmap)
                    // Recycled right after copying, since only the bytes are kept. The bitmap must
                    // not be used after this line.
                    imgIBitmap.bitmap.recycle()
                }
            }
            return PicFix2Result.fromJson(output.jsonResult, picFixData)
        }

        override fun failure(code: ErrorCode, msg: String): PicFix2Result? {
            val res = PicFix2Result()
            res.code = code.value()
            res.msg = msg

            return res
        }

        /**
         * ALPHA_8 stores one byte per pixel, so a 4 by 3 bitmap gives a 12-byte array in row
         * order. ByteBuffer.allocate builds a heap buffer, which lets array() return its contents.
         * Any other config fails require with IllegalArgumentException.
         */
        fun decodeDataFromGrayBitmap(bitmap: Bitmap): ByteArray {
            require(bitmap.config == Bitmap.Config.ALPHA_8) { "only support ALPHA_8" }
            val size = bitmap.width * bitmap.height
            val unit8Buffer = ByteBuffer.allocate(size)
            bitmap.copyPixelsToBuffer(unit8Buffer)
            return unit8Buffer.array()
        }

    }

}
