/*
 * Parses the frame output's JSON into a PredictResult, returning null when there is no JSON or
 * when parsing throws.
 */
package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.result.picture.PredictResult
import org.json.JSONObject

class PredictOutputSlot(aiContext: AIContext): FrameOutputSlot(aiContext) {

    fun getResult(): PredictResult? {
        val cacheResult = jsonResult ?: return null
        return try {
            val json = JSONObject(cacheResult)
            PredictResult.fromJsonObject(json)
        } catch (e: Exception) {
            null
        }
    }
}
