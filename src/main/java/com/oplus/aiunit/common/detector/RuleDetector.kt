/*
 * Gives the rule_detect detector its own slot types, so callers receive a RuleInputSlot that can
 * carry a run type and a RuleOutputSlot that parses the result per mode.
 */
package com.oplus.aiunit.common.detector

import android.content.Context

import com.oplus.aiunit.common.slot.RuleInputSlot
import com.oplus.aiunit.common.slot.RuleOutputSlot
import com.oplus.aiunit.core.base.FrameDetector

/**
 * 规则库检测器：根据 InputSlot 中设置的 runType，分别执行
 * - RUN_TYPE_GET_TOKEN：转换为 RuleVO 列表
 * - RUN_TYPE_GET_SUPPORTS：转换为支持的 token ID 列表
 */
class RuleDetector(context: Context) : FrameDetector<RuleInputSlot, RuleOutputSlot>(
    context, "rule_detect"
) {
    override fun createInputSlot(): RuleInputSlot {
        return RuleInputSlot(this)
    }

    override fun createOutputSlot(): RuleOutputSlot {
        return RuleOutputSlot(this)
    }
}
