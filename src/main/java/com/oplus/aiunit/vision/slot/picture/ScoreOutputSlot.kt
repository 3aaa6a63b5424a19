/*
 * Reads the score field of the JSON result as a Float, giving 0f when there is no JSON or when it
 * lacks a readable score.
 */
package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import org.json.JSONException
import org.json.JSONObject

class ScoreOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {

    fun getScore(): Float {
        return try {
            val json = JSONObject(jsonResult ?: return 0f)
            json.getDouble("score").toFloat()
        } catch (e: JSONException) {
            0f
        }
    }
}
