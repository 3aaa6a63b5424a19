/*
 * Turns the JSON reply of the AI auto-reply service into a flat result object with codes, ids, a
 * message and a list of reply strings. fromJson never throws: empty input and parse failures both
 * return an object that carries only codes and a fallback message. toString prints the parsed
 * fields but leaves out specificCode and jsonStr.
 */
package com.oplus.aiunit.meowai.result

import android.util.Log
import org.json.JSONObject

/**
 * AI自动回复 Result
 *
 */
class AIAutoReplyResult {
    var code: Int = -1
    var specificCode: Int = -1
    var requestId: String? = null
    var sessionId: String? = null
    var msg: String? = null
    var replyList: List<String>? = null
    var jsonStr: String? = null
    var refuseCode = 0

    companion object {
        /**
         * 将含有 AI自动回复结果 返回体 json 字符串转换为 AIAutoReplyResult 对象
         *
         * [jsonStr] 含有 AI自动回复结果 的 json 字符串
         * @return AIAutoReplyResult 对象
         */
        @JvmStatic
        fun fromJson(jsonStr: String): AIAutoReplyResult {
            // Empty input skips parsing and gives code -1, specificCode -1 and msg
            // "AIAutoReplyResult(code = -1)".
            val invalid = jsonStr.isEmpty() || jsonStr == ""
            if (invalid) {
                return AIAutoReplyResult().apply {
                    this.code = -1
                    this.specificCode = -1
                    this.msg = "AIAutoReplyResult(code = ${this.code})"
                }
            }
            // These are declared outside the try so the catch branch can report whatever values
            // were read before the exception; malformed JSON fails in the constructor, so both
            // stay -1.
            var code = -1
            var specificCode = -1
            try {
                val result = JSONObject(jsonStr)
                code = result.optInt("code", -1)
                specificCode = result.optInt("specificCode", -1)
                // requestId, sessionId and msg come from the nested "data" object, not the top
                // level. Each is null when "data" is missing and "" when only its key is missing.
                val requestId = result.optJSONObject("data")?.optString("request_id")
                val sessionId = result.optJSONObject("data")?.optString("session_id")
                val msg = result.optJSONObject("data")?.optString("msg")
                // A missing refuseCode reads as 0, unlike code and specificCode, which default to
                // -1.
                val refuseCode = result.optInt("refuseCode")
                val output = result.optJSONObject("data")?.optJSONObject("data")
                // Replies are the values of the object at data.data, taken in the order its keys
                // iterate, with key names dropped. For {"data":{"data":{"a":"hi","b":"ok"}}} the
                // list is [hi, ok]. The list is empty, not null, when that object is absent.
                val replyList = ArrayList<String>()
                if (output != null) {
                    val iterator = output.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val translationText = output.optString(key, "")
                        replyList.add(translationText)
                    }
                }
                return AIAutoReplyResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = msg
                    this.requestId = requestId
                    this.sessionId = sessionId
                    this.replyList = replyList
                    this.refuseCode = refuseCode
                    this.jsonStr = jsonStr
                }
            } catch (e: Exception) {
                Log.e("AIAutoReplyResult", "fromJson err. " + e.message, e)
                return AIAutoReplyResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = "AIAutoReplyResult(code = ${this.code})"
                }
            }
        }
    }

    /**
     * Null fields print as "null".
     */
    override fun toString(): String {
        return "AIAutoReplyResult: code: $code, requestId: $requestId, sessionId: $sessionId, msg: $msg, replyList: $replyList, refuseCode: $refuseCode"
    }
}
