/*
 * Parses the frame's JSON output as an array of strings. Each string is turned into an
 * IdentifiedLanguage by its own fromJson, and entries that come back null are dropped.
 */
package com.oplus.aiunit.nlp.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.nlp.result.IdentifiedLanguage
import org.json.JSONArray

/**
 * 语种识别输出指针，用于获取语种识别结果。
 *
 *
 */
open class LanguageIDOutputSlot (aiContext: AIContext) : FrameOutputSlot(aiContext) {
    /**
     * 获取语种识别结果。
     *
     * @return 识别出的语种列表。
     */
    open fun getResult(): List<IdentifiedLanguage>? {
        val jsonResult = jsonResult
        if (jsonResult.isNullOrEmpty()) {
            return null
        }

        // Stays null if the text is not a JSON array, so callers can tell a parse failure from an
        // empty result; once the list exists, a later failure returns the entries read so far.
        var arrayList: ArrayList<IdentifiedLanguage>? = null

        try {
            val jsonArray = JSONArray(jsonResult)

            arrayList = arrayListOf()

            for (index in 0 until jsonArray.length()) {
                val jsonString = jsonArray.getString(index)
                val language = IdentifiedLanguage.fromJson(jsonString)
                if (language != null) {
                    arrayList.add(language)
                }
            }
        } catch (exception: Exception) {
            AILog.e("LanguageIDOutputSlot", "getResult " +
                    "failed. $jsonResult. ${exception.message}")
        }

        // 解析中途失败时返回已解析的部分
        return arrayList
    }

    companion object
}
