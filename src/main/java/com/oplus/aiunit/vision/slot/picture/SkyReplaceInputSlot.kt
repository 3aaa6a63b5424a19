package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameInputSlot

/**
 * 天空替换输入指针：原图为第一帧。
 */
class SkyReplaceInputSlot(aiContext: AIContext) : FrameInputSlot(aiContext)
