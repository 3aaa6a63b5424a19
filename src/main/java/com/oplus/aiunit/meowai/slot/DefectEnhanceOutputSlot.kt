/*
 * Exposes the slot's JSON output parsed into a DefectEnhanceResult.
 */
package com.oplus.aiunit.meowai.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.meowai.result.DefectEnhanceResult

/**
 * Output slot for defect enhancement
 */
class DefectEnhanceOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {
    companion object

    /**
     * jsonResult goes to fromJson without a null check or catch, so whatever fromJson does with
     * missing or malformed JSON reaches the caller.
     */
    val result: DefectEnhanceResult
        get() = DefectEnhanceResult.fromJson(jsonResult)
}
