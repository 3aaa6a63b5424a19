/*
 * Asks the rule detector for either rule token records or supported token IDs, picking the mode by
 * the run type written into a new input slot before process runs.
 */
package com.oplus.aiunit.common.client

import android.content.Context

import com.oplus.aiunit.common.detector.RuleDetector
import com.oplus.aiunit.common.result.RuleVO
import com.oplus.aiunit.common.slot.RuleInputSlot
import com.oplus.aiunit.common.slot.RuleOutputSlot
import com.oplus.aiunit.core.AIConnector

/**
 * 规则库客户端：同一个检测器能力，按 setRunType 切换
 * - RUN_TYPE_GET_TOKEN：获取规则转换后的 tokens 列表
 * - RUN_TYPE_GET_SUPPORTS：获取规则转换后的支持 tokens 列表
 */
class RuleClient(context: Context) : AIConnector<RuleInputSlot, RuleOutputSlot>(
    context, RuleDetector(context), "RuleClient"
) {

    fun processForTokens(): List<RuleVO>? {
        return runAction(object : Action<List<RuleVO>> {
            override fun run(): List<RuleVO>? {
                val input = detector.createInputSlot()
                val output = detector.createOutputSlot()
                // The output slot's getters check this same run type, so it must match the getter
                // called below or the result comes back empty.
                input.setRunType(RuleInputSlot.RUN_TYPE_GET_TOKEN)
                detector.process(input, output)
                return output.getTokens()
            }
        })
    }

    fun processForTokenSupports(): List<Int>? {
        return runAction(object : Action<List<Int>> {
            override fun run(): List<Int> {
                val input = detector.createInputSlot()
                val output = detector.createOutputSlot()
                input.setRunType(RuleInputSlot.RUN_TYPE_GET_SUPPORTS)
                detector.process(input, output)
                // Never null from the slot: an empty list stands for no data, a different mode or
                // a parse failure alike.
                return output.getSupportTokens()
            }
        })
    }

    companion object
}
