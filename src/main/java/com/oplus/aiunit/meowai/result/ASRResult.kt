/*
 * Parses the ASR shorthand service reply into codes, source text, translated text and message.
 * Only a reply whose code is 0 fills the text fields and jsonStr; every other case falls through
 * to a result that holds only the codes and a message built from the code.
 */
package com.oplus.aiunit.meowai.result

import android.util.Log
import org.json.JSONObject

/**
 * ASR速记 Result
 *
 */
class ASRResult {

    var code: Int = -1
    var specificCode: Int = -1
    // 算法返回的 json 结果
    var jsonStr: String? = null
    var sourceText: String? = null
    var translateText: String? = null
    var msg: String? = null

    companion object {
        @JvmStatic
        fun fromJson(jsonStr: String): ASRResult {
            val invalid = jsonStr.isEmpty() || jsonStr == ""
            // Default -1 for both codes, kept when input is empty or fails to parse.
            var code = -1
            var specificCode = -1
            if (!invalid) {
                try {
                    val result = JSONObject(jsonStr)
                    code = result.optInt("code", -1)
                    specificCode = result.optInt("specificCode", -1)
                    // For {"code":5,"specificCode":7} nothing else is read, and the result has
                    // code 5, specificCode 7 and a null jsonStr.
                    if (code == 0) {
                        val msg = result.optString("message")
                        val data = result.optJSONObject("data")
                        // Null when "data" is absent or not an object. The value is "" when only
                        // the key is missing.
                        val sourceText = data?.optString("source_text")
                        val translateText = data?.optString("translate_text")
                        return ASRResult().apply {
                            this.code = code
                            this.specificCode = specificCode
                            this.jsonStr = jsonStr
                            this.sourceText = sourceText
                            this.translateText = translateText
                            this.msg = msg
                        }
                    }
                } catch (e: Exception) {
                    Log.e("ASRResult", "fromJson err. " + e.message, e)
                }
            }

            // 空串、解析失败或 code 非 0 时只带错误码返回
            return ASRResult().apply {
                this.code = code
                this.specificCode = specificCode
                this.msg = "PicFixResult(code = ${this.code})"
            }
        }
    }
}
