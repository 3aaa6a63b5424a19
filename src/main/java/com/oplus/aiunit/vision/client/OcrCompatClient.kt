/*
 * Exposes OCR through two routes, an OCRDetector run in runAction and the ocrservice OcrClient,
 * and returns both as OcrCompatResult. process tries the detector when isSupported() holds,
 * passing language and mask rectangles as custom params. Otherwise it may fall back to OcrClient,
 * blocking on a latch until the listener fires or ten seconds pass. processByOcrService and
 * processByRensaLia each take just one route. convertResult reshapes ocrservice output into
 * OCRResult so both routes yield the same type.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.data.Parameters
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.detector.ocr.OCRDetector
import com.oplus.aiunit.vision.result.ocr.OCRItem
import com.oplus.aiunit.vision.result.ocr.OCRResult
import com.oplus.aiunit.vision.result.ocr.OcrCompatResult
import com.oplus.aiunit.vision.slot.ocr.OCROutputSlot
import com.oplus.aiunit.vision.util.OcrCompatUtil
import com.oplus.ocrclient.OcrClient
import com.oplus.ocrservice.OcrResult
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class OcrCompatClient(context: Context, detector: OCRDetector)
    : AIConnector<FrameInputSlot, OCROutputSlot>(context, detector, "OcrCompatClient") {

    /**
     * Read once at construction; it gates both ocrservice paths and widens checkSupported.
     */
    private val ocr1Supported = OcrCompatUtil.isOcr1Supported(context)
    /**
     * Created and initialized with the context on first use, so the ocrservice client is never set
     * up while only the detector routes run.
     */
    private val ocrClient: OcrClient by lazy {
        val ocrClient = OcrClient()
        ocrClient.init(context)
        ocrClient
    }

    /**
     * Copies the angle and each region's text into an OCRResult. Each region's bounding box string
     * is split on commas and parsed, so "10,20,110,40" becomes [10.0, 20.0, 110.0, 40.0].
     */
    private fun convertResult(ocrResult: OcrResult): OCRResult {
        val result = OCRResult()
        result.angle = ocrResult.mTextAngle
        val ocrItems = Array<OCRItem>(ocrResult.mRegions.size) {
            val item = OCRItem()
            item.text = ocrResult.mRegions[it].mContent
            val spec = ocrResult.mRegions[it].mBoundingBox
            item.rect = spec.split(",").map { it.toDouble() }.toDoubleArray()
            item
        }
        // When there are no regions, items is left null rather than set to an empty array.
        if (ocrItems.isNullOrEmpty()) {
            result.items = null
        } else {
            result.items = ocrItems
        }
        return result
    }

    /**
     *  @param isFastScan : 是否快速扫图，默认为 true
     */
    @JvmOverloads
    fun process(bitmap: Bitmap, maskRectList: List<RectF>?, isCompat: Boolean = false,
                isFastScan: Boolean = true, language: String? = null): OcrCompatResult? {
        // When isSupported() is true, the detector result is returned directly, even if null, and
        // the ocrservice fallback below is not attempted.
        if (isSupported()) return runAction(object : AIConnector.Action<OcrCompatResult> {
            override fun run(): OcrCompatResult? {
                val input = detector.createInputSlot()
                if (language != null) {
                    input.setCustomParam("language", language)
                }

                val output = detector.createOutputSlot()
                // A non-zero status from setTargetBitmap skips detection and makes the action
                // return null.
                if (input.setTargetBitmap(bitmap) == 0) {
                    if (!maskRectList.isNullOrEmpty()) {
                        // 将遮挡区域转为 json 传给检测器
                        var maskRectJson: String? = null
                        if (maskRectList.isEmpty()) {
                            AILog.d("MaskRectList", "toJson rectList is empty")
                        } else {
                            // Builds {"maskrects":[{"rect":[left,top,right,bottom]}, ...]} with
                            // one entry per mask rectangle, sent under the roi_rect_mask key.
                            val json = JSONObject()
                            try {
                                val rects = JSONArray()
                                for (rect in maskRectList) {
                                    val item = JSONObject()
                                    val coords = JSONArray()
                                    coords.put(rect.left)
                                    coords.put(rect.top)
                                    coords.put(rect.right)
                                    coords.put(rect.bottom)
                                    item.put("rect", coords)
                                    rects.put(item)
                                }
                                json.put("maskrects", rects)
                            } catch (e: Exception) {
                                // The failure is only logged. If the loop fails, maskrects is
                                // never put, and an empty JSON object is still serialized and
                                // sent.
                                AILog.e("MaskRectList", "toJson error=${e.message}")
                            }
                            maskRectJson = json.toString(0)
                        }
                        if (maskRectJson != null) {
                            AILog.d(TAG, "maskRectJson = $maskRectJson")
                            input.setCustomParam("roi_rect_mask", maskRectJson)
                        }
                    }
                    detector.process(input, output)
                    val result = output.getResult()
                    return OcrCompatResult(result)
                }
                return null
            }
        })
        // Reached only when isSupported() is false. The ocrservice route also needs isCompat and
        // device support; otherwise the method returns null.
        if (isCompat && ocr1Supported) {
            // The latch turns the listener callback into a blocking call, because either onResult
            // or onError counts it down once.
            val latch = CountDownLatch(1)
            var ocrResult: OcrResult? = null
            ocrClient.setOcrListener(object : OcrClient.OnOcrListener {
                override fun onError(code: Int, message: String?) {
                    latch.countDown()
                }

                override fun onResult(result: OcrResult?) {
                    ocrResult = result
                    latch.countDown()
                }

            })
            // The language is fixed to OcrClient.OCR_ZH_VALUE here; the language argument applies
            // only to the detector route.
            ocrClient.ocr(bitmap, OcrClient.OCR_ZH_VALUE, isFastScan)
            // Waits at most ten seconds. On timeout or onError, ocrResult stays null and the
            // method falls through to return null.
            latch.await(10, TimeUnit.SECONDS)
            if (ocrResult != null) {
                val output = convertResult(ocrResult!!)
                return OcrCompatResult(output, ocrResult!!.mText)
            }
        }
        return null
    }

    /**
     *  通过ocrservice检测文本
     *  @param isFastScan : 是否快速扫图，默认为 true
     */
    @JvmOverloads
    fun processByOcrService(bitmap: Bitmap, isFastScan: Boolean = true): OcrCompatResult? {
        // This path depends only on ocr1Supported and never checks isSupported() or the RensaLia
        // detector.
        if (ocr1Supported) {
            // Uses the same blocking pattern as the fallback in process: one latch count, a
            // ten-second wait, and null on error or timeout.
            val latch = CountDownLatch(1)
            var ocrResult: OcrResult? = null
            ocrClient.setOcrListener(object : OcrClient.OnOcrListener {
                override fun onError(code: Int, message: String?) {
                    latch.countDown()
                }

                override fun onResult(result: OcrResult?) {
                    ocrResult = result
                    latch.countDown()
                }

            })
            ocrClient.ocr(bitmap, OcrClient.OCR_ZH_VALUE, isFastScan)
            latch.await(10, TimeUnit.SECONDS)
            if (ocrResult != null) {
                val output = convertResult(ocrResult!!)
                return OcrCompatResult(output, ocrResult!!.mText)
            }
        }
        return null
    }

    /**
     * Uses the caller's slot as given, with no language or mask params added. Any exception from
     * the detector is logged and turned into null.
     */
    fun processByRensaLia(iSlot: FrameInputSlot): OcrCompatResult? {
        if (isSupported()) return runAction(object : AIConnector.Action<OcrCompatResult> {
            override fun run(): OcrCompatResult? {
                val output = detector.createOutputSlot()
                try {
                    detector.process(iSlot, output)
                    val result = output.getResult()
                    return OcrCompatResult(result)
                } catch (e: Exception) {
                    AILog.e(TAG, "processByRensaLia failed. $e")
                    return null
                }
            }
        })
        return null
    }

    fun setParameters(parameters: Parameters) {
        detector.setParameters(parameters)
    }

    override fun checkSupported(): Boolean {
        // Reports support if either the RensaLia detector or the ocrservice path is available.
        return super.checkSupported() || ocr1Supported
    }

    companion object
}
