/*
 * Parses layout JSON into a list of BoxItem entries and keeps the original text. The constructor
 * is private, so instances come only from fromJson. fromJson walks the "result" array and reads
 * each object's fields into a BoxItem. toJson and toString both use the stored string, not
 * groupRects, so changes to groupRects never show up in either output.
 */
package com.oplus.aiunit.vision.result.layout

import android.graphics.RectF
import com.oplus.aiunit.core.protocol.ValueType
import org.json.JSONException
import org.json.JSONObject

/**
 * groupRects is a nullable var, but fromJson always supplies a non-null list.
 */
class LayoutAnalysisResult private constructor(val jsonStr: String, var groupRects: MutableList<BoxItem>?): ValueType {

        companion object {
                /**
                 * Any failure aborts the whole parse, such as malformed JSON, a missing key or a
                 * value not readable as the needed type. One bad item therefore discards every
                 * item, and the method returns null instead of throwing.
                 */
                fun fromJson(jsonString: String): LayoutAnalysisResult? {
                        try {
                                val json = JSONObject(jsonString)
                                val resultArray = json.getJSONArray("result")
                                val groupRects = mutableListOf<BoxItem>()
                                for (i in 0 until resultArray.length()) {
                                        val item = resultArray.getJSONObject(i)
                                        val labelId = item.getInt("labelId")
                                        val rectArray = item.getJSONArray("rect")
                                        // rect needs at least four numbers in left, top, right,
                                        // bottom order; for example, [10, 20, 110, 70] gives
                                        // RectF(10f, 20f, 110f, 70f). Extra entries are ignored,
                                        // and each value is narrowed from double to float.
                                        val rectF = RectF(rectArray.getDouble(0).toFloat(), rectArray.getDouble(1).toFloat(), rectArray.getDouble(2).toFloat(), rectArray.getDouble(3).toFloat());
                                        val area = item.getDouble("area")
                                        val filterIf = item.getBoolean("filterIf")

                                        // The subBoxIds key is required even when there are no
                                        // ids; an empty array yields an empty list.
                                        val subBoxIdsArray = item.getJSONArray("subBoxIds")
                                        val subBoxIds = mutableListOf<Int>()
                                        for (j in 0 until subBoxIdsArray.length()) {
                                                subBoxIds.add(subBoxIdsArray.getInt(j))
                                        }
                                        val score = item.getDouble("score")
                                        val height = item.getDouble("height")
                                        val width = item.getDouble("width")

                                        val boxItem = BoxItem(
                                                labelId = labelId,
                                                rect = rectF,
                                                area = area,
                                                filterIf = filterIf,
                                                subBoxIds = subBoxIds,
                                                score = score,
                                                height = height,
                                                width = width
                                        )
                                        groupRects.add(boxItem)
                                }

                                // Stores the caller's exact string rather than a re-serialized
                                // form, so key order and spacing stay as received.
                                return LayoutAnalysisResult(jsonString, groupRects)
                        } catch(e: Exception) {
                                // Callers get null with only a printed stack trace, so they must
                                // null-check the result.
                                e.printStackTrace()
                                return null
                        }

                }
        }

        @Throws(JSONException::class)
        override fun toJson(): JSONObject {
                // Each call parses jsonStr again and returns a new JSONObject. fromJson already
                // parsed the same string successfully, so this cannot fail for instances built
                // there.
                return JSONObject(jsonStr)
        }

        override fun toString(): String {
                return jsonStr
        }
}
