/*
 * Labels a bitmap with LabelDetector when that path is supported, and otherwise falls back to
 * OcrClient.classifyBlocking when a compat package is present. The compat client is built lazily
 * and only used on that fallback path. Results from either path come back as LabelResult lists.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.vision.detector.picture.LabelDetector
import com.oplus.aiunit.vision.result.picture.LabelResult
import com.oplus.aiunit.vision.slot.picture.LabelOutputSlot
import com.oplus.ocrclient.OcrClient
import com.oplus.ocrclient.utils.Utils

class LabelCompatClient(
    context: Context,
) : AIConnector<BitmapInputSlot, LabelOutputSlot>(
    context, LabelDetector(context), "LabelCompatClient"
) {
    /**
     * Typed as Any and cast at use, and created only on the first compat call.
     */
    private val ocrClientLazy: Lazy<Any> = lazy {
        createOcrClient(context)
    }
    /**
     * Checked once at construction; also used by checkSupported and the fallback decision.
     */
    private val hasCompatPackage = Utils.getCompatPackage(context) != null


    @JvmOverloads
    fun process(
        bitmap: Bitmap,
        isCompat: Boolean = true,
        flag: Boolean = false,
    ): List<LabelResult>? {
        return if (isSupported) {
            runAction {
                val inputSlot = detector.createInputSlot()
                val outputSlot = detector.createOutputSlot()
                // A setValue return of 0 is treated as success; any other value skips detection
                // and yields null.
                if (inputSlot.setValue(bitmap, flag) == 0) {
                    detector.process(inputSlot, outputSlot)
                    outputSlot.result
                } else {
                    null
                }
            }
        } else {
            // Fallback runs only when the caller allows compat and the package was found;
            // otherwise the result is null.
            if (isCompat && hasCompatPackage) {
                val oldResult = (ocrClientLazy.value as OcrClient)
                    .classifyBlocking(bitmap)
                // Keeps each item's id and score, and maps a null label to an empty string.
                oldResult?.map {
                    LabelResult(
                        it.mId,
                        it.mScore,
                        it.mLabel ?: "",
                    )
                }
            } else null
        }
    }

    /**
     * Reports support if either the base check passes or the compat package exists.
     */
    override fun checkSupported(): Boolean {
        return super.checkSupported() || hasCompatPackage
    }

    companion object {
    }
}
