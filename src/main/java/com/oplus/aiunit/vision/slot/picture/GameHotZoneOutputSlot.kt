/*
 * Reads the frame's JSON result as an object whose "result" array holds one object per hot zone,
 * and maps each through GameHotZoneItem.fromJsonObject, dropping entries it returns null for.
 */
package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.result.picture.GameHotZoneItem
import org.json.JSONObject

class GameHotZoneOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {

    val result: List<GameHotZoneItem>?
        get() {
            val resultJson = jsonResult
            // Empty text counts as no result here, and a missing "result" array makes getJSONArray
            // throw into the null branch.
            if (resultJson.isNullOrEmpty()) return null
            return try {
                val jsonObject = JSONObject(resultJson)
                val result = jsonObject.getJSONArray("result")
                val resultList = ArrayList<GameHotZoneItem>()
                for (i in 0 until result.length()) {
                    GameHotZoneItem.fromJsonObject(result.optJSONObject(i))?.let {
                        resultList.add(it)
                    }
                }
                resultList
            } catch (_: Exception) {
                null
            }
        }

}
