/*
 * Runs OCR on a bitmap through a lazily built OcrClient and turns the client's listener callbacks
 * into a blocking call with a CountDownLatch. process installs a listener, starts recognition,
 * waits up to the timeout, then maps the text angle, per-region text and comma-separated bounding
 * boxes into an OcrCompatResult. Support is checked once at construction.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.result.ocr.OCRItem
import com.oplus.aiunit.vision.result.ocr.OCRResult
import com.oplus.aiunit.vision.result.ocr.OcrCompatResult
import com.oplus.aiunit.vision.util.OcrCompatUtil
import com.oplus.ocrclient.OcrClient
import com.oplus.ocrservice.OcrResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Dispatches OCR requests to the OCR service through [OcrClient].
 *
 */
internal class OcrServiceApi(context: Context) {

    companion object {
        private const val TAG = "OcrServiceApi"
    }

    /**
     * No client is built until process or shutdown first reads ocrClient.
     */
    private val ocrClientLazy = lazy { createOcrClient(context) }
    private val ocrClient: OcrClient
        get() = ocrClientLazy.value

    /**
     * Evaluated once when the object is constructed; checkSupported returns this cached value.
     */
    private val ocrSupported = OcrCompatUtil.isOcr1Supported(context)

    fun checkSupported() = ocrSupported

    @JvmOverloads
    @Throws(InterruptedException::class)
    fun process(
        bitmap: Bitmap,
        language: Int = 0,
        isFastScan: Boolean = true,
        timeout: Long = 10
    ):
            OcrCompatResult? {
        // When unsupported the elvis-style `|| return null` exits early, so past this line
        // supported is always true.
        val supported = (checkSupported() || return null)
        if (supported) {
            // A count of one lets either callback release the waiting thread.
            val countDownLatch = CountDownLatch(1)
            var ocrResult: OcrResult? = null
            // The listener is set before ocr starts, so a result delivered straight away still
            // reaches it.
            ocrClient.setOcrListener(object : OcrClient.OnOcrListener {

                override fun onError(errorCode: Int, errorMessage: String?) {
                    // An error leaves ocrResult null, so process returns null.
                    AILog.e(TAG, "onError $errorCode, $errorMessage")
                    countDownLatch.countDown()
                }

                override fun onResult(result: OcrResult?) {
                    ocrResult = result
                    countDownLatch.countDown()
                }
            })
            ocrClient.ocr(bitmap, language, isFastScan)
            // Returns after a callback or after timeout seconds; on timeout ocrResult is still
            // null and process returns null.
            countDownLatch.await(timeout, TimeUnit.SECONDS)
            if (ocrResult != null) {
                val result = OCRResult()
                result.angle = ocrResult!!.mTextAngle
                val items = Array(ocrResult!!.mRegions.size) { OCRItem() }
                for ((i, _) in items.withIndex()) {
                    items[i]?.text = ocrResult?.mRegions?.get(i)?.mContent
                    // Each box string is split on commas, e.g. "10,20,110,60" becomes [10.0, 20.0,
                    // 110.0, 60.0]; a non-numeric part throws NumberFormatException.
                    items[i]?.rect =
                        ocrResult!!.mRegions[i].mBoundingBox.split(",").map { it.toDouble() }
                            .toDoubleArray()
                }
                result.items = items
                return OcrCompatResult(result, ocrResult!!.mText)
            }
        }
        return null
    }

    fun shutdown() {
        AILog.d(TAG, "shutdown")
        ocrClient.shutdown()
    }
}
