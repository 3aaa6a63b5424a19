/*
 * Parses the result of a telephoto ultra-HD query: top-level codes, request id and message, plus
 * the super-resolution width and height from the "data" field. fromJson never sets img, so callers
 * must attach the bitmap. Parsing never throws; on failure the codes read so far are kept and a
 * fallback message is used.
 */
package com.oplus.aiunit.meowai.result

import android.graphics.Bitmap
import com.oplus.aiunit.core.utils.AILog
import org.json.JSONObject

/**
 * 长焦超分 双目标 查询结果 Result
 *
 */
class AITelephotoUltraHDQueryResult {
    var code: Int = -1
    var specificCode: Int = -1
    var requestId: String? = null
    var msg: String? = null
    var refuseCode = 0
    var jsonStr: String? = null
    /**
     * Stays null unless a caller assigns it after parsing.
     */
    var img: Bitmap? = null
    /**
     * Nullable only until a parse succeeds. A successful parse stores 0 when "sr_width" is absent.
     */
    var sRWidth: Int? = null
    var sRHeight: Int? = null

    companion object {
        /**
         * 将含有 查询结果 json 字符串转换为 AITelephotoUltraHDQueryResult 对象
         *
         * [jsonStr] 含有 查询结果 的 json 字符串
         * @return AITelephotoUltraHDQueryResult 对象
         */
        @JvmStatic
        fun fromJson(jsonStr: String): AITelephotoUltraHDQueryResult {
            val invalid = jsonStr.isEmpty() || jsonStr == ""
            if (invalid) {
                return AITelephotoUltraHDQueryResult().apply {
                    this.code = -1
                    this.specificCode = -1
                    this.msg = "AITelephotoUltraHDQueryResult (code = ${this.code})"
                }
            }
            var code = -1
            var specificCode = -1
            try {
                val result = JSONObject(jsonStr)
                code = result.optInt("code", -1)
                specificCode = result.optInt("specificCode", -1)
                val requestId = result.optString("requestId")
                val msg = result.optString("message")
                val refuseCode = result.optInt("refuseCode")
                // getString throws when "data" is missing. That sends parsing to the catch branch
                // with the codes already read. For {"code":0,"specificCode":0} the result has code
                // 0 and msg "AITelephotoUltraHDQueryResult (code = 0)". A nested object is
                // returned as its JSON text and parsed again on the next line.
                val data = result.getString("data")
                val dataJson = JSONObject(data)
                // Missing dimensions read as 0, not null.
                val srWidth = dataJson.optInt("sr_width")
                val srHeight = dataJson.optInt("sr_height")
                return AITelephotoUltraHDQueryResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = msg
                    this.requestId = requestId
                    this.refuseCode = refuseCode
                    this.sRWidth = srWidth
                    this.sRHeight = srHeight
                    this.jsonStr = jsonStr
                }
            } catch (e: Exception) {
                // On this path jsonStr, requestId, sRWidth and sRHeight stay null.
                AILog.e("AITelephotoUltraHDQueryResult", "fromJson err. " + e.message, e)
                return AITelephotoUltraHDQueryResult().apply {
                    this.code = code
                    this.specificCode = specificCode
                    this.msg = "AITelephotoUltraHDQueryResult (code = ${this.code})"
                }
            }
        }
    }

    /**
     * Includes the image's width, height and config name, each null when no bitmap is attached.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AITelephotoUltraHDQueryResult: code: ")
        sb.append(code)
        sb.append(", specificCode: ")
        sb.append(specificCode)
        sb.append(", requestId: ")
        sb.append(requestId)
        sb.append(", msg: ")
        sb.append(msg)
        sb.append(", refuseCode: ")
        sb.append(refuseCode)
        sb.append(", sRWidth: ")
        sb.append(sRWidth)
        sb.append(", sRHeight: ")
        sb.append(sRHeight)
        sb.append(", img = ${img?.width},${img?.height},${img?.config?.name}")
        return sb.toString()
    }
}
