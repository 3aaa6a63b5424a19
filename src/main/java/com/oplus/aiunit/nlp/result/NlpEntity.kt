/*
 * Holds one entity found by the NLP unit; fromJson builds it from a single JSON object and fills
 * the fields in place.
 */
package com.oplus.aiunit.nlp.result

import org.json.JSONObject

/**
 * 一个识别出的实体：文本中 [startIndex, endIndex) 的内容及其类型。
 */
class NlpEntity {
    var startIndex: Int = 0
    var endIndex: Int = 0
    var content: String? = null
    var entityType: String? = null

    override fun toString(): String {
        return "NlpEntity[$entityType, $startIndex-$endIndex, $content]"
    }

    companion object {
        /**
         * Reads {"startIndex", "endIndex", "text", "entityType"}; null when the JSON can't be read.
         */
        fun fromJson(json: String): NlpEntity? {
            return try {
                val obj = JSONObject(json)
                NlpEntity().apply {
                    // getInt throws when startIndex or endIndex is missing or not a number, so
                    // such input gives null from the catch rather than an entity with zero
                    // indexes.
                    startIndex = obj.getInt("startIndex")
                    endIndex = obj.getInt("endIndex")
                    // The JSON key "text" feeds content, and the null fallback leaves it null when
                    // the key is absent.
                    content = obj.optString("text", null)
                    entityType = obj.optString("entityType", null)
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
