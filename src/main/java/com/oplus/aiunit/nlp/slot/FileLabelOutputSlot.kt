package com.oplus.aiunit.nlp.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.nlp.result.FileLabelResult
import org.json.JSONException
import org.json.JSONObject

/**
 * 二级列目录输出指针，用于获取二级目录结果。
 *
 * @constructor 构造函数。
 *
 */
class FileLabelOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {
    /**
     * These turn quoted nested objects and arrays such as "{...}" back into raw JSON and strip
     * backslashes. They are applied in the order listed, so "\\n" goes before a lone backslash.
     */
    private val replacements = linkedMapOf<String, String>().apply {
        put("\\n", "")
        put("\\", "")
        put("\"{", "{")
        put("}\"", "}")
        put("\"[", "[")
        put("]\"", "]")
    }

    /**
     * 获取二级目录结果。
     *
     * @return 二级目录结果。
     */
    fun getResult(): ArrayList<FileLabelResult>? {
        // The local copy shadows the property; the replacements change only this copy.
        var jsonResult = jsonResult ?: return null

        replacements.forEach { (oldValue, newValue) ->
            jsonResult = jsonResult.replace(oldValue, newValue)
        }

        var jsonObj: JSONObject? = null

        // Unparseable text leaves jsonObj null, which returns null below.
        try {
            jsonObj = JSONObject(jsonResult)
        } catch (exception: JSONException) {
        }

        if (jsonObj == null) {
            return null
        }

        // A missing or non-array "processedResult" gives null rather than an empty list.
        val processedResultObj = jsonObj.optJSONArray("processedResult") ?: return null

        return try {
            val arrayList = arrayListOf<FileLabelResult>()

            for (index in 0 until processedResultObj.length()) {
                // Entries that produce no FileLabelResult are dropped, so the list can be shorter
                // than the array.
                val subObj = processedResultObj.optJSONObject(index)
                val subResult = FileLabelResult.fromJsonObject(subObj)
                if (subResult != null) {
                    arrayList.add(subResult)
                }
            }

            arrayList
        } catch (exception: Exception) {
            null
        }
    }

    companion object
}
