/*
 * Holds one intent found in a span of text: its bounds and matched text, on top of the OIntent
 * base built with the TEXT format. The bounds feed linkLength and the overlap rule in contains.
 * toJson writes the same keys that fromJson reads.
 */
package com.oplus.ointent.api.config

import com.oplus.ointent.api.utils.IntentLog
import kotlin.jvm.JvmStatic
import org.json.JSONObject

open class TextIntent(
    intentType: IntentType
) : OIntent(IntentFormat.TEXT, intentType) {

    /**
     * startIndex and endIndex bound the span inclusively, because linkLength adds one: a span from
     * 3 to 5 has length 3.
     */
    var startIndex = 0
    var endIndex = 0
    var text = ""

    open fun getLinkStart(): Int {
        return startIndex
    }

    open fun getLinkEnd(): Int {
        return endIndex
    }

    fun linkLength(): Int {
        return getLinkEnd() - getLinkStart() + 1
    }

    // 完全包含时为 true；部分重叠时按优先级判断
    open fun contains(
        intent: TextIntent,
        priority: Array<IntentType>
    ): Boolean {
        // Full containment wins at once: a span from 0 to 10 holds one from 3 to 5. The next two
        // branches cover a partial overlap from either side, such as 0 to 5 against 3 to 8.
        return if (this.getLinkEnd() >= intent.getLinkEnd() && this.getLinkStart() <= intent.getLinkStart()) {
            true
        } else if (this.getLinkStart() <= intent.getLinkStart()
            && this.getLinkEnd() >= intent.getLinkStart()
            && this.getLinkEnd() <= intent.getLinkEnd()
        ) {
            // A tie in priority goes to this. indexOf gives -1 for a type that is not in priority,
            // so such a type ranks below every listed one.
            priority.indexOf(this.intentType) >= priority.indexOf(intent.intentType)
        } else if (intent.getLinkStart() <= this.getLinkStart()
            && intent.getLinkEnd() >= this.getLinkStart()
            && intent.getLinkEnd() <= this.getLinkEnd()
        ) {
            priority.indexOf(this.intentType) >= priority.indexOf(intent.intentType)
        } else {
            false
        }
    }

    open fun operateWhenContain(
        intent: TextIntent,
        priority: Array<IntentType>
    ): Int {

        // Compares the enum names as strings. Returns 2 only for CURRENCY_RATE against TRAIN_NUM,
        // and 1 for every other pair.
        return if (this.intentType.name == "CURRENCY_RATE" && intent.intentType.name == "TRAIN_NUM") {
            2
        } else {
            1
        }
    }

    override fun toJson(): JSONObject {
        val json: JSONObject = super.toJson()
        json.putOpt("startIndex", startIndex)
        json.putOpt("endIndex", endIndex)
        json.putOpt("text", text)
        return json
    }

    companion object {
        private const val TAG = "TextIntent"

        @JvmStatic
        fun fromJson(jsonString: String?): TextIntent? {
            var textIntent: TextIntent? = null
            if (jsonString == null || jsonString.isEmpty()) {
                return textIntent
            }

            try {
                val jobject = JSONObject(jsonString)
                // valueOf throws for an unknown type name, and getInt or getString throws for a
                // missing key. Any such failure is logged and null is returned. The result is
                // always a plain TextIntent.
                val intent = TextIntent(IntentType.valueOf(jobject.getString("intentType")))
                intent.startIndex = jobject.getInt("startIndex")
                intent.endIndex = jobject.getInt("endIndex")
                intent.text = jobject.getString("text")
                textIntent = intent
            } catch (e: Exception) {
                IntentLog.e(TAG, "fromJson $jsonString failed. ${e.message}")
            }
            return textIntent
        }
    }
}
