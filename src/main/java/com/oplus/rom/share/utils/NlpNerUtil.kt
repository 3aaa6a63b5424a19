/*
 * Wraps on-device text entity detection and image class labelling behind one lazily created shared
 * instance. detector runs OIntentApi intent detection on the text and converts the detected
 * intents into an NlpNerInformationResult. runNer runs a NerDetector through an input slot and an
 * output slot and parses the JSON it produces. It does this only when AIUnit reports device
 * support and a live connection; otherwise it starts OIntentApi init on a background coroutine and
 * returns an empty result. detectorPic scales the bitmap to 256 pixels wide, classifies it on a
 * worker thread bounded by a 600 ms timeout, and returns the first label's index. Most failures
 * are logged and turned into default results rather than thrown.
 */
package com.oplus.rom.share.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.oplus.aiunit.core.AIUnit
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.callback.ConnectionCallback
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.meowai.client.ImageClassLabelClient
import com.oplus.aiunit.meowai.result.ClassLabelList
import com.oplus.aiunit.nlp.detector.NerDetector
import com.oplus.aiunit.nlp.slot.NerInputSlot
import com.oplus.ointent.api.base.IntentOptions
import com.oplus.ointent.api.config.OIntent
import com.oplus.ointent.detect.OIntentApi
import com.oplus.ointent.detect.scene.IntentScene
import com.oplus.rom.rensalia.protocol.nlp.NlpNerInformationResult
import com.oplus.rom.utils.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.LazyThreadSafetyMode

class NlpNerUtil {
    /**
     * Replaced by a fresh detector on each runNer call that reaches the NER step. It is kept as a
     * field so the catch block in runNer can stop whichever instance was started.
     */
    var nerDetector: NerDetector? = null
    private val TAG = "NlpNerUtil"

    var callback = object : ConnectionCallback {
        override fun onServiceConnect() {
            DebugLog.i(TAG, "onServiceConnect ...")
        }

        override fun onServiceConnectFailed(errorCode: Int) {
            DebugLog.i(TAG,"AIUnit onServiceConnectFailed ...")
        }

        override fun onServiceDisconnect() {
            DebugLog.i(TAG,"AIUnit onServiceDisconnect ...")

        }
    }

    fun closeAI(){
        DebugLog.i(TAG, "AIUnit closeAI ...")
        AIUnit.destroy()
    }

    /**
     * OIntentApi.init runs on every call, before detection. A null text skips detection and passes
     * null to fromJsonArray. Any exception leaves the empty default result in place.
     */
    fun detector(mContext: Context,text:String?): NlpNerInformationResult {
        var intents: List<OIntent>?
        var result =NlpNerInformationResult()
        try {
            OIntentApi.init(mContext, true)
            val options = IntentOptions()
            options.optimize = true
            intents = if (text != null) OIntentApi.detect(mContext, IntentScene.DEFAULT,
                text, options
            ) else null
            DebugLog.i(TAG,intents.toString())
            result = NlpNerInformationResult.fromJsonArray(intents)
            DebugLog.i(TAG,result.toString())
        } catch (e: Exception) {
            DebugLog.i(TAG,"detector："+e.message)
        }

        return result

    }
    /**
     * Returns -1 when the classifier is unsupported, times out, fails or yields no labels.
     * Otherwise it returns the index of the first entry in infoList, which may itself be null. For
     * example, infoList [{name "a", index 5}, {name "b", index 2}] gives 5.
     */
    fun detectorPic(mContext: Context,bitmap: Bitmap): Int? {
        var  id = -1
        var client = ImageClassLabelClient(mContext);
        if (!client.checkSupported()) {
            DebugLog.i(TAG,"detectorPic："+"checkSupported "+client.checkSupported())
            return id
    }

        DebugLog.i(TAG,"getPackageInfoList："+"bitmap "+bitmap.height+" - "+bitmap.width)
        // Keeps the aspect ratio while fixing the width. For example, a 1024x768 bitmap gets scale
        // 0.25 and becomes 256x192.
        val scaledBitmap = scaleBitmap(bitmap, 256,0)
        DebugLog.i(TAG,"getPackageInfoList："+"scaledBitmap "+scaledBitmap.height+" - "+scaledBitmap.width)

        DebugLog.i(TAG,"getPackageInfoList："+"client")
        val timeoutMs = VALUE_DETECTOR_PIC_TIME_OUT
        // A new single-thread executor is created on each call. It is shut down in the finally
        // block so its thread does not outlive the call.
        val executor = Executors.newSingleThreadExecutor()
        var result: ClassLabelList? = null
        val future = executor.submit(Callable {
            val start = System.currentTimeMillis()
            val res = client.process(scaledBitmap)
            val cost = System.currentTimeMillis() - start
            DebugLog.d(TAG,"detectorPic cost ${cost}ms")
            res
        })
        try {
            // Blocks the caller for up to 600 ms. On timeout the task is cancelled with
            // interruption and result stays null, so the method falls through to -1.
            result = future.get(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: TimeoutException) {
            DebugLog.d(TAG,"detectorPic timeout")
            future.cancel(true)
        } catch (e: InterruptedException) {
            DebugLog.d(TAG,"detectorPic InterruptedException ${e.message}")
        } catch (e: ExecutionException) {
           DebugLog.d(TAG,"detectorPic ExecutionException ${e.message}")
        } finally {
            executor.shutdown()
        }
        DebugLog.d(TAG,"detectorPic done")
        result?.let {
            for (classLabelInfo in it.infoList) {
                val  label: String? = classLabelInfo.name
                val id: Int? = classLabelInfo.index
                val score: Float? = classLabelInfo.value
                DebugLog.i(TAG,"getPackageInfoList ClassLabelInfo[label:$label, id:$id, score:$score]")

                // This is a non-local return from inside let, so only the first label is ever
                // logged and returned.
                return id
            }
        }
        DebugLog.i(TAG,"getPackageInfoList："+"client end")
        return id
    }

    /**
     * Returns immediately. Initialisation finishes later on a Dispatchers.Default thread.
     */
    fun initRensaLia(mContext:Context){
        CoroutineScope(Dispatchers.Default).launch {
            OIntentApi.init(mContext, true);
        }
    }

    /**
     * Requires device support and non-null text, otherwise it returns the empty default result.
     * When AIUnit is not connected, it only schedules initRensaLia and returns the empty result
     * without running NER.
     */
    fun runNer(mContext:Context,inputText:String?):NlpNerInformationResult {
        var result =NlpNerInformationResult()
        try {
            DebugLog.i(TAG,"runNer: isDeviceSupported ："+AIUnit.isDeviceSupported(mContext)+" - "+" - "+inputText)
            if (AIUnit.isDeviceSupported(mContext)&&inputText!=null) {
                if (!AIUnit.isConnected()){
                    DebugLog.i(TAG,"runNer: isConnected ："+ AIUnit.isConnected())
                    initRensaLia(mContext)
                    return result
                }

                //NER
                nerDetector = NerDetector(mContext,"ner_location_detect_exp")
                // The start code is only logged. Slot creation and processing go ahead whatever it
                // returns.
                var code = nerDetector!!.start()
                DebugLog.i(TAG,"runNer: code ："+code)
                val inputSlot: NerInputSlot? = nerDetector?.createInputSlot()
                val outputSlot: FrameOutputSlot? = nerDetector?.createOutputSlot()
                if (inputSlot!=null && outputSlot!=null) {
                    inputSlot.setText(inputText, 2)
                    val errorCode: ErrorCode? = nerDetector?.process(inputSlot, outputSlot)
                    DebugLog.i(TAG,"runNer: errorCode ："+errorCode)
                    // errorCode is only logged. The output slot's JSON is parsed either way.
                    val jsonResult = outputSlot.jsonResult
                    result = NlpNerInformationResult.fromJson(jsonResult)
                }
                // Stops the detector on both paths, whether or not the slots were created. If an
                // exception is thrown before this line, the catch block stops it instead.
                nerDetector?.stop()
            }
        }catch (e:Exception){
            DebugLog.i(TAG,"runNer: Exception ："+e)
            // runCatching stops a failure inside stop from escaping the catch block, so the empty
            // result is still returned.
            runCatching { nerDetector?.stop() }
        }
        return result
    }

    /**
     * 根据目标宽度等比缩放图像
     * @param bitmap 原始图像
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度（未使用）
     * @return 缩放后的图像
     */
    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        // The scale comes from the width alone and is applied to both axes. That keeps the height
        // proportional.
        val  scale= targetWidth.toFloat() / originalWidth
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true)
    }
    // 单例
    companion object {
        private const val VALUE_DETECTOR_PIC_TIME_OUT = 600L // 图片处理 时间限制
        /**
         * SYNCHRONIZED ensures only one instance is created, even when several threads read
         * mInstance at once.
         */
        val mInstance: NlpNerUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NlpNerUtil()
        }
    }

}
