/*
 * Builds a list of ClassLabelInfo from the JSON array under infoList by reading each element as a
 * string and passing it to ClassLabelInfo.fromJson.
 */
package com.oplus.aiunit.meowai.result

import org.json.JSONObject

class ClassLabelList {
    var infoList: ArrayList<ClassLabelInfo> = ArrayList()
        set(value) {
            field = value
        }

    fun getInfoList(): List<ClassLabelInfo> {
        return infoList
    }

    companion object {
        /**
         * A null input or a missing infoList gives an empty list, but malformed JSON gives null.
         */
        fun fromJson(json: String?): ClassLabelList? {
            val ret = ClassLabelList()
            try {
                val jsonObject = if (json != null) JSONObject(json) else null
                val infoListJson = jsonObject?.optJSONArray("infoList")
                if (infoListJson != null) {
                    for (i in 0 until infoListJson.length()) {
                        val labelInfo = ClassLabelInfo.fromJson(infoListJson.getString(i))
                        // Entries that fail to parse are dropped, so the list can be shorter than
                        // the array.
                        if (labelInfo != null){
                            ret.infoList.add(labelInfo)
                        }
                    }
                }
            } catch (e: Exception) {
                return null
            }
            return ret
        }
    }
}
