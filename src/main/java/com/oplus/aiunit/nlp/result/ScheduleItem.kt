/*
 * Holds one schedule item and converts it to and from org.json objects. fromJson parses a string
 * and hands the object to fromJsonObject, which fills the four fields; toJson writes them back,
 * and toString prints that JSON. A missing timex is accepted in both directions, so a round trip
 * keeps it null.
 */
package com.oplus.aiunit.nlp.result

import com.oplus.aiunit.core.protocol.ValueType
import org.json.JSONException
import org.json.JSONObject

/**
 * ScheduleItem, 日程的项，包含名称、来源、语义描述、时间戳
 *
 */
class ScheduleItem : ValueType {
    var name: String = ""
    var source: String = ""
    var timex: String? = null
    var value: String = ""

    companion object {
        /**
         * 从 json 生成日程的项。
         *
         * @param jsonObj json 对象。
         * @return 日程。
         */
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): ScheduleItem? {
            if (jsonObj == null) {
                return null
            }
            try {
                return ScheduleItem().apply {
                    name = jsonObj.getString("name")
                    source = jsonObj.getString("source")
                    // The inner catch keeps a missing timex from failing the whole item, while a
                    // missing name, source or value still reaches the outer catch and yields null.
                    timex = try {
                        jsonObj.getString("timex")
                    } catch (exception: JSONException) {
                        null
                    }
                    value = jsonObj.getString("value")
                }
            } catch (exception: JSONException) {
                return null
            }
        }

        /**
         * 从 json 字符串生成日程的项。
         *
         * @param jsonString json 字符串。
         * @return 日程。
         */
        @JvmStatic
        fun fromJson(jsonString: String?): ScheduleItem? {
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            try {
                return fromJsonObject(JSONObject(jsonString))
            } catch (exception: JSONException) {
                return null
            }
        }
    }

    override fun toJson(): JSONObject? {
        try {
            return JSONObject().apply {
                put("name", name)
                put("source", source)
                timex?.let { put("timex", it) }
                put("value", value)
            }
        } catch (exception: JSONException) {
            return null
        }
    }

    override fun toString(): String {
        val jsonObj = toJson()
        // Returns the four-letter text "null" when toJson fails, so the result is never a Kotlin
        // null.
        return jsonObj?.toString() ?: "null"
    }
}
