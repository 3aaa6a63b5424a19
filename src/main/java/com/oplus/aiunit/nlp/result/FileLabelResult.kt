/*
 * Builds a file path and its labels from a JSON object that must hold a "filepath" string and a
 * "labels" array. Each array element is parsed through LabelItem.fromJsonObject.
 */
package com.oplus.aiunit.nlp.result

import org.json.JSONException
import org.json.JSONObject

class FileLabelResult(
    val filePath: String,
    val labels: ArrayList<LabelItem>,
) {
    override fun toString(): String = "FileLabelResult(filePath: $filePath, labels: $labels)"

    companion object {
        @JvmStatic
        fun fromJsonObject(jsonObj: JSONObject?): FileLabelResult? {
            if (jsonObj == null) {
                return null
            }
            return try {
                val filePath = jsonObj.getString("filepath")
                val labelsArray = jsonObj.getJSONArray("labels")
                val labels = arrayListOf<LabelItem>()
                for (i in 0 until labelsArray.length()) {
                    val label = LabelItem.fromJsonObject(labelsArray.getJSONObject(i))
                    // A rejected element is dropped instead of failing the result, so an array of
                    // three with one missing score gives two labels.
                    if (label != null) {
                        labels.add(label)
                    }
                }
                FileLabelResult(filePath = filePath, labels = labels)
            } catch (e: JSONException) {
                null
            }
        }
    }
}
