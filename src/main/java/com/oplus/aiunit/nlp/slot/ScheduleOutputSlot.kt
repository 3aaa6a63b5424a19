/*
 * Parses schedule output in two stages. getJsonResult unwraps the raw frame result to the text
 * under processedResult, or under data when that key is missing. getResult reads jsonResult
 * through that override and parses the inner object into a ScheduleResult of entities, schedules
 * and query. A malformed element anywhere in entities or schedule makes getResult return null
 * rather than a partial result.
 */
package com.oplus.aiunit.nlp.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot
import com.oplus.aiunit.nlp.result.Schedule
import com.oplus.aiunit.nlp.result.ScheduleEntity
import com.oplus.aiunit.nlp.result.ScheduleEntityItem
import com.oplus.aiunit.nlp.result.ScheduleItem
import com.oplus.aiunit.nlp.result.ScheduleResult
import org.json.JSONException
import org.json.JSONObject

class ScheduleOutputSlot(aiContext: AIContext): FrameOutputSlot(aiContext) {
    override fun getJsonResult(): String? {
        val jsonResult = super.getJsonResult() ?: return null

        val jsonObject = try {
            JSONObject(jsonResult)
        } catch (e: JSONException) {
            null
        }

        if (jsonObject == null) {
            return null
        }

        return try {
            // org.json's getString turns a nested object into its JSON text, so processedResult
            // may hold either a string or an object.
            jsonObject.getString("processedResult")
        } catch (e: JSONException) {
            try {
                jsonObject.getString("data")
            } catch (e: JSONException) {
                null
            }
        }
    }

    fun getResult(): ScheduleResult? {
        // This property read goes through the getJsonResult override, so the text here is already
        // the inner payload.
        val jsonResult = jsonResult
        if (jsonResult.isNullOrEmpty()) {
            return null
        }

        val jsonObject = try {
            JSONObject(jsonResult)
        } catch (e: JSONException) {
            null
        }

        if (jsonObject == null) {
            return null
        }

        return try {
            val entityJsonArray = jsonObject.optJSONArray("entities")
            val arrayList = arrayListOf<ScheduleEntity>()
            if (entityJsonArray != null) {
                for (index in 0 until entityJsonArray.length()) {
                    // Each entities element must be an object; anything else throws, and the outer
                    // catch then makes the whole result null.
                    val entityJsonObject = entityJsonArray.getJSONObject(index)
                    val entityItemList = arrayListOf<ScheduleEntityItem>()
                    val entityItem = ScheduleEntityItem.fromJsonObject(entityJsonObject)
                    // An element that is not itself an item is read as a map of keys to item
                    // objects. For example, {"a":{..},"b":{..}} gives one entity holding two
                    // items, and keys with non-object values are skipped.
                    if (entityItem == null) {
                        val iterator = entityJsonObject.keys()
                        while (iterator.hasNext()) {
                            try {
                                val key = iterator.next()
                                val item = entityJsonObject.getJSONObject(key)
                                val entityItemTmp = ScheduleEntityItem.fromJsonObject(item)
                                if (entityItemTmp != null) {
                                    entityItemList.add(entityItemTmp)
                                }
                            } catch (e: JSONException) {
                            }
                        }
                    } else {
                        entityItemList.add(entityItem)
                    }

                    val entity = ScheduleEntity(
                        entityItemList
                    )
                    arrayList.add(entity)
                }
            }

            val scheduleJsonArray = jsonObject.optJSONArray("schedule")
            val schedulesList = arrayListOf<Schedule>()
            if (scheduleJsonArray != null) {
                for (index in 0 until scheduleJsonArray.length()) {
                    // Only elements that are arrays become schedules. An empty array still adds a
                    // Schedule with no items, and an array member that is not an object fails the
                    // whole result.
                    val scheduleJsonArrayItem = scheduleJsonArray.optJSONArray(index)
                    if (scheduleJsonArrayItem != null) {
                        arrayListOf<ScheduleItem>().apply {
                            for (scheduleJsonObjectIndex in 0 until scheduleJsonArrayItem.length()) {
                                val scheduleItemJsonObject =
                                    scheduleJsonArrayItem.getJSONObject(scheduleJsonObjectIndex)
                                val scheduleItem = ScheduleItem.fromJsonObject(scheduleItemJsonObject)
                                if (scheduleItem != null) {
                                    add(scheduleItem)
                                }
                            }
                            schedulesList.add(Schedule(this))
                        }
                    }
                }
            }

            // optString yields an empty string when query is missing, so query is never null on
            // this path.
            val query = jsonObject.optString("query")

            // 返回出 ScheduleResult
            ScheduleResult().apply {
                this.entityList = arrayList
                this.scheduleList = schedulesList
                this.query = query
            }
        } catch (exception: Exception) {
            null
        }
    }
}
