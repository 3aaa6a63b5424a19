package com.oplus.aiunit.vision.slot.gesture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot

/**
 * 手势识别输出指针，结果为 jsonResult。
 */
class GestureOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext)
