/*
 * Builds a matting result from JSON holding crop boxes, contour lists and the first image shape,
 * passing each entry to the fromJsonObject of its own type. A missing or non-array cropCoorList or
 * contourList, or a missing firstShape object, makes the whole result null. Bad single entries are
 * dropped instead.
 */
package com.oplus.aiunit.vision.result.picture

import org.json.JSONException
import org.json.JSONObject

data class MattingBoxInfoList(
    val cropCoorList: ArrayList<MattingBoxInfo>,
    val contourPointList: ArrayList<ContourPointList>,
    val firstShape: ImageShape
) {
    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): MattingBoxInfoList? {

            // A null input returns null straight away, before any lists are built.
            if (jsonObj == null) return null
            try {
                val coorList = ArrayList<MattingBoxInfo>()
                val contourList = ArrayList<ContourPointList>()
                // An empty array is accepted and gives an empty coorList; only an absent key or a
                // value that is not an array returns null.
                val cropCoorJsonArray =
                    jsonObj.optJSONArray("cropCoorList") ?: return null
                val cropCoorSize = cropCoorJsonArray.length()
                // Unparseable entries are skipped, so coorList can be shorter than the JSON array
                // and its indexes need not match contourList.
                for (i in 0 until cropCoorSize) {
                    // optJSONObject gives null for an entry that is not an object, and
                    // MattingBoxInfo.fromJsonObject maps null to null, so that entry is skipped.
                    MattingBoxInfo.fromJsonObject(
                        cropCoorJsonArray.optJSONObject(i)
                    )?.let {
                        coorList.add(it)
                    }
                }
                val contourJsonArray = jsonObj.optJSONArray("contourList") ?: return null
                val contourListSize = contourJsonArray.length()
                for (i in 0 until contourListSize) {
                    ContourPointList.fromJsonObject(
                        contourJsonArray.optJSONObject(i)
                    )?.let {
                        contourList.add(it)
                    }
                }
                val shapeObj = jsonObj.optJSONObject("firstShape") ?: return null
                // An invalid firstShape falls through to the final null.
                ImageShape.fromJsonObject(shapeObj)?.let {
                    return MattingBoxInfoList(coorList, contourList, it)
                }
            } catch (e: JSONException) {
                return null
            }
            return null
        }
    }
}
