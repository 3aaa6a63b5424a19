/*
 * Base output slot that reads a JSON object and turns each string in its processedResult array
 * into an NlpEntity through NlpEntity.fromJson, dropping nulls. NerOutputSlot overrides getResult
 * with its own per-type parsing.
 */
package com.oplus.aiunit.nlp.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.nlp.result.NlpEntity
import org.json.JSONObject

/**
 * NLP 输出指针，主要用于获取 NLP 结果。
 *
 */
open class NlpOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {
    /**
     * 获取 NLP 结果。
     *
     * @return NLP 实体列表。
     */
    open fun getResult(): List<NlpEntity>? {
        val jsonResult = jsonResult
        if (jsonResult.isNullOrEmpty()) {
            return null
        }

        // Null is returned both when the text is not a JSON object and when processedResult is
        // absent or not an array; an empty array gives an empty list.
        var arrayList: ArrayList<NlpEntity>? = null

        try {
            val jsonObj = JSONObject(jsonResult)

            val processedResultObj = jsonObj.optJSONArray("processedResult")
            if (processedResultObj != null) {
                arrayList = arrayListOf()
                for (index in 0 until processedResultObj.length()) {
                    val jsonString = processedResultObj.getString(index)

                    val result = NlpEntity.fromJson(jsonString)
                    if (result != null) {
                        arrayList.add(result)
                    }
                }
            }
        } catch (exception: Exception) {
            AILog.e("NlpOutputSlot", "getResult " +
                    "failed. $jsonResult. ${exception.message}")
        }

        // 解析中途失败时返回已解析的部分
        return arrayList
    }

    companion object
}
