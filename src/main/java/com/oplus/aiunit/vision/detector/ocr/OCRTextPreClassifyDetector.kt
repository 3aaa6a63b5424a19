/*
 * Runs the ocr_text_pre_classify unit by default, reading FrameInputSlot frames into an
 * OCRTextPreClassifyOutputSlot, and adds a version gate to isSupported for one other unit name.
 */
package com.oplus.aiunit.vision.detector.ocr

import android.content.Context
import com.oplus.aiunit.core.AIUnit
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.slot.ocr.OCRTextPreClassifyOutputSlot
import kotlin.jvm.JvmOverloads

/**
 * OCR 文字预分类的检测器类，继承自 FrameDetector。
 */
class OCRTextPreClassifyDetector @JvmOverloads constructor(
    context: Context,
    name: String? = "ocr_text_pre_classify"
) : FrameDetector<FrameInputSlot, OCRTextPreClassifyOutputSlot>(context, name) {
    companion object {}

    override fun createOutputSlot(): OCRTextPreClassifyOutputSlot {
        return OCRTextPreClassifyOutputSlot(this)
    }

    override fun createInputSlot(): FrameInputSlot {
        return FrameInputSlot(this)
    }

    override fun isSupported(): Boolean {
        // The name ocr_text_classify_super needs AIUnit.isRensaLiaSupported to pass for 400003.
        // With any other name, including the default, this check is skipped and the base result is
        // returned unchanged.
        if (unitName == "ocr_text_classify_super") {
            if (!AIUnit.isRensaLiaSupported(mContext, 400003)) {
                AILog.w("OCRTextPreClassifyDetector", "isSupported false. AIUnit version is below 400003!")
                return false
            }
        }
        return super.isSupported()
    }

}
