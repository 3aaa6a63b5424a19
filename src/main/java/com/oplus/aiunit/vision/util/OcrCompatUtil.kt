package com.oplus.aiunit.vision.util

import android.content.Context
import com.oplus.ocrclient.utils.Utils

/**
 * Whether the old OCR service can do the work when the AI unit can't.
 */
object OcrCompatUtil {
    @JvmStatic
    fun isOcr1Supported(context: Context): Boolean = Utils.isCompatOcrSupported(context)
}
