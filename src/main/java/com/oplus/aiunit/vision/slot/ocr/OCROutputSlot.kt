/*
 * Exposes jsonResult parsed by OCRResult.fromJson, which gives an empty result when the JSON is
 * null or unreadable.
 */
package com.oplus.aiunit.vision.slot.ocr

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.result.ocr.OCRResult

/**
 * OCR 输出指针：识别出的文字行。
 */
class OCROutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {
    fun getResult(): OCRResult = OCRResult.fromJson(jsonResult)
}
