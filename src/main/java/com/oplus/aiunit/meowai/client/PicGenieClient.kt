/*
 * Wraps an on-device AI detector so callers can request image suggestions, picture fixes and
 * speech recognition. Each public method builds an action whose run() creates input and output
 * slots from the detector, tags the input with a numeric task type, optionally attaches a JSON
 * source, calls detector.process and parses the output slot's JSON into a result object. The two
 * image actions also register a messenger that passes intermediate packages to the caller's
 * callback with stage 0. The async variants run the synchronous path on the detector's executor,
 * then call the callback with stage 1 and the final result.
 */
package com.oplus.aiunit.meowai.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.FramePackage
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.callback.IAIMessenger
import com.oplus.aiunit.core.data.IBitmap
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.meowai.detector.PicGenieDetector
import com.oplus.aiunit.meowai.result.ASRResult
import com.oplus.aiunit.meowai.result.ImageSuggestionResult
import com.oplus.aiunit.meowai.result.PicFixResult
import com.oplus.aiunit.meowai.slot.PicGenieInputSlot
import org.json.JSONObject

/**
 * Hands a PicGenieDetector to the connector; all three actions below use that detector to create
 * and process their slots.
 */
class PicGenieClient(context: Context) : AIConnector<PicGenieInputSlot, FrameOutputSlot>(
    context, PicGenieDetector(context), "PicGenieClient"
) {
    interface SuggestCallback {
        /**
         * Stage 0 carries an intermediate result forwarded by the messenger; stage 1 carries the
         * final result delivered by processSuggestAsync.
         */
        fun onComplete(stage: Int, suggestionResult: ImageSuggestionResult)
    }

    interface PicFixCallback {
        /**
         * Stages follow the same scheme as SuggestCallback: 0 for messenger updates, 1 for the
         * final result from processPicFixAsync.
         */
        fun onComplete(stage: Int, picFixResult: PicFixResult)
    }

    inner class SuggestProcessAction(
        var bitmap: Bitmap,
        var jsonString: String? = null,
        var callback: SuggestCallback?
    ) : AIConnector.Action<ImageSuggestionResult> {

        override fun run(): ImageSuggestionResult {
            val inputSlot = detector.createInputSlot()
            AILog.d(TAG, "SuggestProcessAction() start")
            // A non-zero return from setValue means the bitmap was not accepted, so processing is
            // skipped and a result is parsed from a locally built JSON carrying kErrorProcessFail
            // and a message.
            if (inputSlot.setValue(bitmap, true, true) != 0) {
                val resultJson = JSONObject()
                resultJson.put("code", ErrorCode.kErrorProcessFail.value())
                resultJson.put("msg", "set bitmap failed.")
                val errorString = resultJson.toString()
                AILog.e(TAG, "set bitmap failed.")
                return ImageSuggestionResult.fromJson(errorString)
            }
            val outputSlot = detector.createOutputSlot()
            // Each package the detector sends is parsed from its "package::json_result" string and
            // passed on with stage 0, and the sender gets kErrorNone back; with a null callback,
            // the packages are dropped.
            inputSlot.setMessenger(object : IAIMessenger.Stub() {
                override fun send(framePackage: FramePackage): Int {
                    callback?.onComplete(
                        0,
                        ImageSuggestionResult.fromJson(framePackage.getParamStr("package::json_result"))
                    )
                    return ErrorCode.kErrorNone.value()
                }
            })
            // The detector reads this string to pick the task; for SUGGEST it is "0".
            inputSlot.setCustomParam("type", PicGenieType.SUGGEST.value.toString())
            // Copying the mutable property into a local lets the null check smart-cast it.
            val json = jsonString
            if (json != null) {
                inputSlot.setJsonSource(json)
            }
            val errorCode = detector.process(inputSlot, outputSlot)
            // The result is parsed from the output JSON whatever the error code is, so failures
            // are reported through the parsed fields.
            val result = ImageSuggestionResult.fromJson(outputSlot.jsonResult)
            if (errorCode === ErrorCode.kErrorNone) {
                // The image is attached only on success; a missing "suggestImg" entry leaves img
                // null.
                val imgCallback = outputSlot.framePackage.paramPackage.getParamCallback("suggestImg") as IBitmap?
                result.img = imgCallback?.bitmap
            }
            AILog.d(TAG, "SuggestProcessAction() end")
            return result
        }

    }

    inner class PicFixProcessAction(
        var bitmap: Bitmap,
        var jsonString: String? = null,
        var callback: PicFixCallback?
    ) : AIConnector.Action<PicFixResult> {
        override fun run(): PicFixResult {
            val inputSlot = detector.createInputSlot()
            AILog.d(TAG, "PicFixProcessAction() start")
            // Same failure path as in SuggestProcessAction, producing a PicFixResult instead.
            if ((inputSlot.setValue(bitmap, true, true) != 0)) {
                val resultJson = JSONObject()
                resultJson.put("code", ErrorCode.kErrorProcessFail.value())
                resultJson.put("msg", "set bitmap failed.")
                val errorString = resultJson.toString()
                AILog.e(TAG, "set bitmap failed.")
                return PicFixResult.fromJson(errorString)
            }
            val outputSlot = detector.createOutputSlot()
            inputSlot.setMessenger(object : IAIMessenger.Stub() {
                override fun send(framePackage: FramePackage): Int {
                    callback?.onComplete(
                        0,
                        PicFixResult.fromJson(framePackage.getParamStr("package::json_result"))
                    )
                    return ErrorCode.kErrorNone.value()
                }
            })
            // Sends "2", and the image is later read from the "picFixImg" entry instead of
            // "suggestImg".
            inputSlot.setCustomParam("type", PicGenieType.PICFIX.value.toString())
            val json = jsonString
            if (json != null) {
                inputSlot.setJsonSource(json)
            }
            val errorCode = detector.process(inputSlot, outputSlot)
            val result = PicFixResult.fromJson(outputSlot.jsonResult)
            if (errorCode === ErrorCode.kErrorNone) {
                val imgCallback = outputSlot.framePackage.paramPackage.getParamCallback(
                    "picFixImg"
                ) as IBitmap?
                result.img = imgCallback?.bitmap
            }
            AILog.d(TAG, "PicFixProcessAction() end")
            return result
        }

    }


    inner class ASRProcessAction(
        private val pcmData: ByteArray,
        private val samplerate: Long,
        private val jsonString: String? = null
    ) : AIConnector.Action<ASRResult> {
        override fun run(): ASRResult {
            val inputSlot = detector.createInputSlot()
            AILog.d(TAG, "ASRProcessAction() start")
            // Audio needs no messenger here, so no stage 0 updates exist for speech recognition.
            inputSlot.setPCMData(pcmData, samplerate)
            val outputSlot = detector.createOutputSlot()
            inputSlot.setCustomParam("type", PicGenieType.ASR.value.toString())
            // jsonString is a read-only private property, so it smart-casts without a local copy.
            if (jsonString != null) {
                inputSlot.setJsonSource(jsonString)
            }
            // The returned error code is not checked; the result depends only on the output slot's
            // JSON.
            detector.process(inputSlot, outputSlot)
            val result = ASRResult.fromJson(outputSlot.jsonResult)
            AILog.d(TAG, "ASRProcessAction() end")
            return result
        }
    }

    fun processPicFixAsync(bitmap: Bitmap, jsonString: String? = null, callback: PicFixCallback) {
        // The callback receives any stage 0 updates during processPicFix, then the stage 1 call
        // once that returns.
        detector.executor.execute {
            val result = processPicFix(bitmap, jsonString, callback)
            // A null from runAction is replaced by an empty PicFixResult, so the final callback
            // gets a non-null value.
            callback.onComplete(1, result ?: PicFixResult())
        }
    }

    fun processSuggestAsync(bitmap: Bitmap, jsonString: String? = null, callback: SuggestCallback) {
        detector.executor.execute {
            val result = processSuggest(bitmap, jsonString, callback)
            // A null result likewise becomes an empty ImageSuggestionResult before the stage 1
            // call.
            callback.onComplete(1, result ?: ImageSuggestionResult())
        }
    }

    /**
     * Runs on the caller's thread; the callback is optional and only receives messenger updates,
     * never a stage 1 call.
     */
    fun processPicFix(bitmap: Bitmap, jsonString: String? = null, callback: PicFixCallback? = null): PicFixResult? {
        return runAction(PicFixProcessAction(bitmap, jsonString, callback))
    }

    fun processASR(pcmData: ByteArray, samplerate: Long, jsonString: String? = null): ASRResult? {
        return runAction(ASRProcessAction(pcmData, samplerate, jsonString))
    }

    fun processSuggest(bitmap: Bitmap, jsonString: String? = null, callback: SuggestCallback? = null): ImageSuggestionResult? {
        return runAction(SuggestProcessAction(bitmap, jsonString, callback))
    }

    companion object {
        enum class PicGenieType(val value: Int) {
            /**
             * These values are written into the "type" custom parameter as decimal strings.
             */
            SUGGEST(0), ASR(1), PICFIX(2), QUERY(3);
        }
    }
}
