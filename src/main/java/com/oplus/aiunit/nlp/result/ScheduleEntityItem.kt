/*
 * Describes one span of text by offset and length, with timex, type, value and value_ori strings,
 * and converts it to and from JSON. fromJson parses a string and delegates to fromJsonObject,
 * which requires every key except value_ori.
 */
package com.oplus.aiunit.nlp.result

import com.oplus.aiunit.core.protocol.ValueType
import org.json.JSONException
import org.json.JSONObject

class ScheduleEntityItem : ValueType {
    // 在文本的长度
    var length = 0

    // 在文本中的位置
    var offset = 0

    // 统一时间格式
    var timex = ""

    // 类型
    var type = ""

    // 标准化格式具体时间
    var value = ""

    // 解释格式时间
    var valueOri = ""

    /**
     * Writes valueOri under the snake_case key "value_ori", the same key fromJsonObject reads
     * back.
     */
    override fun toJson(): JSONObject? {
        return try {
            JSONObject()
                .put("length", length)
                .put("offset", offset)
                .put("timex", timex)
                .put("type", type)
                .put("value", value)
                .put("value_ori", valueOri)
        } catch (e: JSONException) {
            null
        }
    }

    override fun toString(): String {
        val json = toJson()
        // toJson returns null only after a JSONException, in which case the literal text null is
        // shown.
        return json?.toString() ?: "null"
    }

    companion object {
        @JvmStatic
        fun fromJson(jsonString: String?): ScheduleEntityItem? {
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            return try {
                fromJsonObject(JSONObject(jsonString));
            } catch (e: JSONException) {
                null
            }
        }

        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): ScheduleEntityItem? {
            if (jsonObj == null) {
                return null
            }
            return try {
                // Read first so it can also serve as the value_ori fallback below.
                val value = jsonObj.getString("value")
                val valueOption = ScheduleEntityItem().apply {
                    length = jsonObj.getInt("length")
                    offset = jsonObj.getInt("offset")
                    timex = jsonObj.getString("timex")
                    type = jsonObj.getString("type")
                    this.value = value
                    // Falls back to "value" when "value_ori" is absent
                    valueOri = try {
                        jsonObj.getString("value_ori")
                    } catch (e: JSONException) {
                        value
                    }
                }
                valueOption
            } catch (e: JSONException) {
                null
            }
        }
    }
}
