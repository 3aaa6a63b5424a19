/*
 * Parses the frame's JSON result into a DupResult holding a threshold, a list of float feature
 * vectors and a list of string groups from "dupList". Each list is parsed in its own try block, so
 * a bad featureList or dupList is logged and leaves that list partly or fully empty while the
 * other still parses; only a failure outside them, such as invalid JSON, makes the result null.
 */
package com.oplus.aiunit.vision.slot.picture

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.vision.result.picture.DupResult
import org.json.JSONObject

class DupOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {

    companion object

    val result: DupResult?
        get() {
            val resultJson = jsonResult ?: return null
            return try {
                val jsonObject = JSONObject(resultJson)
                // optDouble gives NaN when "threshold" is missing or not a number, so the
                // threshold becomes NaN rather than an error.
                val threshold = jsonObject.optDouble("threshold").toFloat()

                val resultFeatureList = ArrayList<FloatArray>()
                val resultDupList = ArrayList<List<String>>()

                try {
                    // feature list
                    jsonObject.optJSONArray("featureList")?.let { jsonArray ->
                        for (offset in 0 until jsonArray.length()) {
                            // optJSONArray returns null for a non-array entry, and length() then
                            // throws, ending this list's parse at that entry while keeping the
                            // vectors already added.
                            jsonArray.optJSONArray(offset).let { jsonFeature ->
                                val feature = FloatArray(jsonFeature.length())
                                for (i in 0 until jsonFeature.length()) {
                                    feature[i] = jsonFeature.optDouble(i).toFloat()
                                }
                                resultFeatureList.add(feature)
                            }
                        }
                    }
                } catch (e: Exception) {
                    AILog.e("DupOutputSlot", "getResult parse featureList failed! ${e.message}")
                }
                try {
                    // dup list
                    jsonObject.optJSONArray("dupList")?.let { jsonArray ->
                        for (offset in 0 until jsonArray.length()) {
                            jsonArray.optJSONArray(offset).let { jsonDup ->
                                val dupList = ArrayList<String>()
                                for (i in 0 until jsonDup.length()) {
                                    dupList.add(jsonDup.optString(i))
                                }
                                resultDupList.add(dupList)
                            }
                        }
                    }
                } catch (e: Exception) {
                    AILog.e("DupOutputSlot", "getResult parse dupList failed! ${e.message}")
                }
                DupResult(threshold, resultFeatureList, resultDupList)
            } catch (e: Exception) {
                null
            }
        }

}
