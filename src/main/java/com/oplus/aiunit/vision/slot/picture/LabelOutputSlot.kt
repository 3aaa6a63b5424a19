/*
 * Reads the frame's JSON result as a top-level array, not an object, and builds a LabelResult for
 * each element that LabelResult.fromJsonObject accepts.
 */
package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.result.picture.LabelResult
import org.json.JSONArray

class LabelOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {

    val result: List<LabelResult>?
        get() {
            val resultJson = jsonResult ?: return null
            return try {
                val resultList = ArrayList<LabelResult>()
                val jsonArray = JSONArray(resultJson)
                for (i in 0 until jsonArray.length()) {
                    // optJSONObject gives null for non-object elements; whether those are skipped
                    // depends on what fromJsonObject returns for null.
                    LabelResult.fromJsonObject(jsonArray.optJSONObject(i))?.let { label ->
                        resultList.add(label)
                    }
                }
                resultList
            } catch (_: Exception) {
                null
            }
        }

}
