/*
 * Predicts rectangles for a bitmap with PredictDetector, or falls back to a blocking OcrClient
 * call when a compat package is found. process takes the detector path when isSupported() is true;
 * otherwise it uses the fallback only if isCompat allows it, and returns null in every other case.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.vision.detector.picture.PredictDetector
import com.oplus.aiunit.vision.result.picture.PredictResult
import com.oplus.aiunit.vision.slot.picture.PredictOutputSlot
import com.oplus.ocrclient.OcrClient
import com.oplus.ocrclient.utils.Utils

class PredictCompatClient(context: Context) :
    AIConnector<BitmapInputSlot, PredictOutputSlot>(
        context,
        PredictDetector(context),
        "PredictCompatClient"
    ) {

    companion object {}

    private val ocrClientLazy = lazy { createOcrClient(context) }
    private val ocrClient: OcrClient
        get() = ocrClientLazy.value
    /**
     * Checked once at construction: true when Utils.getCompatPackage finds a package.
     */
    private val compatSupported = Utils.getCompatPackage(context) != null

    /**
     * Support is reported if either the base detector or the compat fallback is available.
     */
    override fun checkSupported() = super.checkSupported() || compatSupported

    @JvmOverloads
    fun process(
        bitmap: Bitmap,
        isCompat: Boolean = true,
        extra: Boolean = false
    ): PredictResult? {
        return if (this.isSupported()) {
            runAction(object : Action<PredictResult?> {
                public override fun run(): PredictResult? {
                    val input = detector.createInputSlot()
                    val output = detector.createOutputSlot()
                    // A return of 0 is treated as success; any other value skips detection and
                    // yields null.
                    if (input.setValue(bitmap, extra) == 0) {
                        detector.process(input, output)
                        return output.getResult()
                    }
                    return null
                }
            })
        } else {
            // Needs both the caller's permission and a compat package; otherwise the result is
            // null.
            if (isCompat && compatSupported) {
                val result = ocrClient.predictBlocking(bitmap)
                if (result != null) {
                    // Copies the predicted rectangles and the image size from the blocking result.
                    return PredictResult(result.mResultRectF, result.mImageWidth, result.mImageHeight)
                }
            }
            null
        }
    }
}
