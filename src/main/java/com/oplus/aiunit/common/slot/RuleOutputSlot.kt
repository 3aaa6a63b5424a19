/*
 * Parses the rule detector's JSON output into token records or supported token IDs. Each getter
 * first checks that jsonResult is non-empty and that the frame package's run type matches its own
 * mode, so calling the getter for the other mode yields no data rather than a misparse.
 */
package com.oplus.aiunit.common.slot

import com.oplus.aiunit.common.result.RuleVO
import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.utils.AILog

import org.json.JSONArray

class RuleOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {

    /**
     * 从 JSON 原始字符串解析为 RuleVO 列表
     */
    fun getTokens(): List<RuleVO>? {
        val json = jsonResult
        if (json.isNullOrEmpty()) {
            return null
        }
        // This key mirrors rule_run_type set by RuleInputSlot; a missing or different run type
        // returns null.
        var runType: Int? = framePackage?.getParamInt("custom::rule_run_type")
        if (runType == null || runType != RuleInputSlot.RUN_TYPE_GET_TOKEN) {
            return null
        }
        try {
            val resultArray = JSONArray(json)
            if (resultArray.length() > 0) {
                val items: MutableList<RuleVO> = mutableListOf()
                for (i in 0..<resultArray.length()) {
                    // getJSONObject throws for a non-object entry, which the catch turns into null
                    // for the whole call, discarding items already parsed.
                    val item = resultArray.getJSONObject(i)
                    val rulesJson: JSONArray? = item.optJSONArray("pwdRules")
                    val rules: MutableList<String> = ArrayList<String>()
                    if (rulesJson != null && rulesJson.length() > 0) {
                        for (j in 0..<rulesJson.length()) {
                            val rule = rulesJson.optString(j, null)
                            if (rule != null) {
                                rules.add(rule)
                            }
                        }
                    }
                    // Missing fields fall back to 0 and an empty string; for example
                    // {"pwdRules":["a"],"platformType":2} gives RuleVO([a], 2, "").
                    val platformType = item.optInt("platformType")
                    val supplier = item.optString("supplier")
                    val codeInfo = RuleVO(rules, platformType, supplier)
                    items.add(codeInfo)
                }
                return items
            }
        } catch (e: Exception) {
            AILog.e(TAG, "getTokens parse err. $e")
        }
        // Also reached when the array is empty, so an empty JSON array yields null rather than an
        // empty list.
        return null
    }

    /**
     * 从 JSON 原始字符串解析为支持 token ID 列表
     */
    fun getSupportTokens(): List<Int> {
        val result: MutableList<Int> = ArrayList<Int>()
        val json = jsonResult
        if (json.isNullOrEmpty()) {
            return result
        }
        var runType: Int? = framePackage?.getParamInt("custom::rule_run_type")
        if (runType == null || runType != RuleInputSlot.RUN_TYPE_GET_SUPPORTS) {
            return result
        }
        try {
            val resultArray = JSONArray(json)
            if (resultArray.length() > 0) {
                for (i in 0..<resultArray.length()) {
                    // Unlike getTokens, items added before a failure are kept: [3, "x", 5] returns
                    // [3], since getInt throws on "x".
                    result.add(resultArray.getInt(i))
                }
            }
        } catch (e: Exception) {
            AILog.e(TAG, "getSupportTokens err. " + e)
        }
        return result
    }

    companion object {
        private const val TAG = "RuleOutputSlot"
    }
}
