/*
 * Input slot for the rule detector that stores the chosen mode as a custom string parameter,
 * optionally together with JSON source text.
 */
package com.oplus.aiunit.common.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameInputSlot

class RuleInputSlot(aiContext: AIContext) : FrameInputSlot(aiContext) {

    /**
     * 设置运行类型：
     * - [RUN_TYPE_GET_TOKEN]：获取规则转换后的 tokens 列表
     * - [RUN_TYPE_GET_SUPPORTS]：获取规则转换后的支持 tokens 列表
     */
    fun setRunType(type: Int) {
        setCustomParam(PARAM_KEY_RULE_RUN_TYPE, type.toString())
    }

    /**
     * Writes the same run type key as setRunType and also supplies JSON source text for the
     * detector in one call.
     */
    fun setValue(type: Int, text: String) {
        setCustomParam(PARAM_KEY_RULE_RUN_TYPE, type.toString())
        setJsonSource(text)
    }

    companion object {
        private const val TAG = "RuleInputSlot"
        private const val PARAM_KEY_RULE_RUN_TYPE: String = "rule_run_type"

        /** 获取规则转换后的 tokens 列表 */
        const val RUN_TYPE_GET_TOKEN: Int = 1

        /** 获取规则转换后的支持 tokens 列表 */
        const val RUN_TYPE_GET_SUPPORTS: Int = 2
    }
}
