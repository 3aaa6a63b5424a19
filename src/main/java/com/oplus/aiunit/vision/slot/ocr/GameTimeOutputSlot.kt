/*
 * Reads the frame's JSON result and returns its "result" string, or null when there is no JSON, it
 * fails to parse, or the key is missing.
 */
package com.oplus.aiunit.vision.slot.ocr

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import org.json.JSONObject

class GameTimeOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {

    val result: String?
        get() {
            val resultJson = jsonResult ?: return null
            return try {
                JSONObject(resultJson).getString("result")
            } catch (_: Exception) {
                null
            }
        }

}
