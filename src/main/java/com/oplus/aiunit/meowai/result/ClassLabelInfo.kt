/*
 * Holds one classification label (index, name, score) parsed from a JSON object string, with a
 * one-line text form for logging.
 */
package com.oplus.aiunit.meowai.result

import java.math.BigDecimal
import org.json.JSONObject

class ClassLabelInfo {
    var index: Int? = null
    var name: String? = null
    var value: Float? = null

    override fun toString(): String {
        return "ClassLabelInfo[id:" + index + ", score:" + value + ", label:" + name + "]"
    }

    companion object {
        /**
         * A null string gives a label with every field null, while a missing key or malformed JSON
         * gives null; the score passes through BigDecimal before it is narrowed to Float.
         */
        fun fromJson(json: String?): ClassLabelInfo? {
            val label = ClassLabelInfo()
            try {
                val obj = if (json != null) JSONObject(json) else null
                label.name = obj?.getString("name")
                label.index = obj?.getInt("index")
                label.value = obj?.getDouble("value")?.let { BigDecimal.valueOf(it).toFloat() }
            } catch (e: Exception) {
                return null
            }
            return label
        }
    }
}
