/*
 * Reads haze and glare flags from a JSON string into an object whose flags default to -1.
 */
package com.oplus.aiunit.meowai.result

import com.oplus.aiunit.core.utils.AILog
import org.json.JSONObject

class DefectEnhanceResult {

    var isHazeFlag: Int = -1
    var isGlareFlag: Int = -1

    override fun toString(): String {
        return "DefectEnhanceResult(HazeFlag = $isHazeFlag, GlareFlag = $isGlareFlag)"
    }

    companion object {
        /**
         * Never throws. A missing key leaves that flag at -1, and unparsable JSON is logged and
         * returns both flags at -1, so -1 does not tell an absent flag from a failed parse.
         */
        @JvmStatic
        fun fromJson(jsonStr: String): DefectEnhanceResult {
            try {
                val json = JSONObject(jsonStr)
                val glareFlag = json.optInt("isGlareFlag", -1)
                val hazeFlag = json.optInt("isHazeFlag", -1)

                val res = DefectEnhanceResult()
                res.isGlareFlag = glareFlag
                res.isHazeFlag = hazeFlag

                return res
            } catch (e: Exception) {
                AILog.e("DefectEnhanceResult", "fromJson err. ${e.message}")
                return DefectEnhanceResult()
            }
        }
    }
}
