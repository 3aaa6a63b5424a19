package com.oplus.aiunit.vision.slot.ocr

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot

/**
 * 文字预分类输出指针，结果为 jsonResult。
 */
class OCRTextPreClassifyOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext)
