/*
 * Parses the response to a telephoto ultra-HD processing request into codes, request id, message
 * and refuse code. It reads every field from the top level of the JSON. fromJson never throws:
 * empty or malformed input yields an object with only codes and a fallback message. toString
 * prints every field except jsonStr.
 */
package com.oplus.aiunit.meowai.result

import com.oplus.aiunit.core.utils.AILog
import org.json.JSONObject

/**
 * 长焦超分 双目标 算法 Result
 *
 */
class AITelephotoUltraHDProcessResult {
    var code: Int = -1
    var specificCode: Int = -1
    var requestId: String? = null
    var msg: String? = null
    var refuseCode = 0
    var jsonStr: String? = null

    companion object {
        /**
         * 将含有 下单返回结果 json 字符串转换为 AITelephotoUltraHDProcessResult 对象
         *
         * [jsonStr] 含有 下单返回结果 的 json 字符串
         * @return AITelephotoUltraHDProcessResult 对象
         */
        @JvmStatic
        fun fromJson(jsonStr: String): AITelephotoUltraHDProcessResult {
            // Empty input returns code -1, specificCode -1 and msg
            // "AITelephotoUltraHDProcessResult(code = -1)".
            val invalid = jsonStr.isEmpty() || jsonStr == ""
            if (invalid) {
                return AITelephotoUltraHDProcessResult().apply {
                    this.code = -1
                    this.specificCode = -1
                    this.msg = "AITelephotoUltraHDProcessResult(code = ${this.code})"
                }
            }
            // Kept outside the try so the catch branch can still return codes that were already
            // read.
            var code = -1
            var specificCode = -1
            try {
                val result = JSONObject(jsonStr)
                code = result.optInt("code", -1)
                specificCode = result.optInt("specificCode", -1)
                // optString gives "" for a missing key, so after a successful parse requestId and
                // msg are never null. In this way this response differs from the auto-reply one,
                // which nests these fields under "data".
                val requestId = result.optString("requestId")
                val msg = result.optString("message")
                val refuseCode = result.optInt("refuseCode")
                return AITelephotoUltraHDProcessResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = msg
                    this.requestId = requestId
                    this.refuseCode = refuseCode
                    this.jsonStr = jsonStr
                }
            } catch (e: Exception) {
                // A failed parse keeps jsonStr, requestId and msg unset. msg is replaced by a text
                // that contains only the code.
                AILog.e("AITelephotoUltraHDProcessResult", "fromJson err. " + e.message, e)
                return AITelephotoUltraHDProcessResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = "AITelephotoUltraHDProcessResult(code = ${this.code})"
                }
            }
        }
    }

    override fun toString(): String {
        return "AITelephotoUltraHDProcessResult: code: $code, specificCode: $specificCode, requestId: $requestId, msg: $msg, refuseCode: $refuseCode"
    }
}
