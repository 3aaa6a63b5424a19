/*
 * Exposes the slot's JSON output parsed into a ClassLabelList.
 */
package com.oplus.aiunit.meowai.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.meowai.result.ClassLabelList

/**
 * Output slot for class labels
 */
class ClassLabelOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {
    val result: ClassLabelList?
        get() {
            val jsonResult = jsonResult ?: return null
            // Yields null both when no JSON is present and when parsing throws any Exception, so
            // callers cannot tell the two cases apart.
            return try {
                ClassLabelList.fromJson(jsonResult)
            } catch (e: Exception) {
                null
            }
        }
}
