package com.oplus.aiunit.vision.result.picture

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Contour PointList class,using the input image and obtain contour around click point result. \n
 * If there is a target in the image, returns the contour point array of the target. \n
 * Otherwise, returns the surrounding square contour point.
 *
 */
data class ContourPointList(
    /**
     * A set of contour points for a certain obuject
     */
    val contourPointList: ArrayList<ContourPoint> = ArrayList(),
) {
    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject): ContourPointList? {
            try {
                val contourPointList = ArrayList<ContourPoint>()
                jsonObj.optJSONArray("contourPointList")?.let {
                    for (i in 0 until it.length()) {
                        val cp = ContourPoint.fromJsonObject(it.getJSONObject(i))
                        if (cp != null) {
                            contourPointList.add(cp)
                        }
                    }
                }
                return ContourPointList(contourPointList)
            } catch (e: JSONException) {
            }
            return null
        }
    }

    /**
     * If a put fails, the returned object may lack the contourPointList key.
     */
    fun toJsonObject(): JSONObject {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("contourPointList",
                run {
                    val jsonArray = JSONArray()
                    for (i in contourPointList.indices) {
                        // A point whose toJsonObject returned null is put into the array as null.
                        jsonArray.put(contourPointList[i].toJsonObject())
                    }
                    jsonArray
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObj
    }

    override fun toString(): String = "ContourPointList(contourPointList=$contourPointList)"
}
