/*
 * Turns the frame's JSON result into a list of LayoutItem by parsing each string in its "result"
 * array; null means no JSON, a parse error, or no such array.
 */
package com.oplus.aiunit.vision.slot.ocr

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.vision.result.ocr.LayoutItem
import org.json.JSONObject

class OcrLayoutOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {

    val result: List<LayoutItem>?
        get() {
            val resultJson = jsonResult ?: return null
            return try {
                JSONObject(resultJson).optJSONArray("result")?.let { jsonArray ->
                    val resultList = ArrayList<LayoutItem>()
                    for (index in 0 until jsonArray.length()) {
                        // Entries that LayoutItem.fromJson rejects with null are dropped, so the
                        // list can be shorter than the array.
                        LayoutItem.fromJson(jsonArray.getString(index))?.let { resultList.add(it) }
                    }
                    resultList
                }
            } catch (_: Exception) {
                null
            }
        }

}
