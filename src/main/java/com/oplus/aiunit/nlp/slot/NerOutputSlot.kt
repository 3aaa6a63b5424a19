/*
 * Reads NER output shaped as a JSON object whose keys are entity types, each holding an array of
 * entity strings. getResult calls parseEntities once per known type in a fixed order, so the
 * returned list groups entities by type in that order. Each entity takes the key it came from as
 * its entityType. Keys not named in getResult are ignored.
 */
package com.oplus.aiunit.nlp.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.utils.AILog
import com.oplus.aiunit.nlp.result.NlpEntity
import org.json.JSONObject

/**
 * NER 输出指针，主要用于获取 NER 结果。
 *
 *
 */
class NerOutputSlot(aiContext: AIContext) : NlpOutputSlot(aiContext) {
    /**
     * A missing or non-array key adds nothing. Each element is parsed as JSON text on its own, and
     * one lacking startIndex, endIndex or text is skipped without stopping the loop.
     */
    fun parseEntities(entityType: String, jsonObj: JSONObject, arrayList: ArrayList<NlpEntity>) {
        val entityArray = jsonObj.optJSONArray(entityType) ?: return
        for (index in 0 until entityArray.length()) {
            try {
                val entityStrObj = JSONObject(entityArray.getString(index))
                val entity = NlpEntity().apply {
                    startIndex = entityStrObj.getInt("startIndex")
                    endIndex = entityStrObj.getInt("endIndex")
                    content = entityStrObj.getString("text")
                    this.entityType = entityType
                }
                arrayList.add(entity)
            } catch (exception: Exception) {
            }
        }
    }

    override fun getResult(): List<NlpEntity>? {
        val jsonResult = jsonResult
        // Null for absent or empty output, and an empty list for output that has none of the known
        // keys.
        if (jsonResult.isNullOrEmpty()) {
            return null
        }

        val arrayList = arrayListOf<NlpEntity>()

        try {
            val jsonObj = JSONObject(jsonResult)
            parseEntities("name", jsonObj, arrayList)
            parseEntities("phone", jsonObj, arrayList)
            parseEntities("email", jsonObj, arrayList)
            parseEntities("bankCardId", jsonObj, arrayList)
            parseEntities("bankCardName", jsonObj, arrayList)
            parseEntities("taxId", jsonObj, arrayList)
            parseEntities("taxName", jsonObj, arrayList)
            parseEntities("address", jsonObj, arrayList)
            parseEntities("autoAddress", jsonObj, arrayList)
            parseEntities("idCardNum", jsonObj, arrayList)
            parseEntities("idCardNumExpireStart", jsonObj, arrayList)
            parseEntities("idCardNumExpireEnd", jsonObj, arrayList)
            parseEntities("carLicencePlateNum", jsonObj, arrayList)
            parseEntities("passportNum", jsonObj, arrayList)
            parseEntities("HKMacauPassportNum", jsonObj, arrayList)
            parseEntities("flightNumber", jsonObj, arrayList) // 航班号
            parseEntities("trainNumber", jsonObj, arrayList) // 车次号
            parseEntities("expressNumber", jsonObj, arrayList) // 单号
            parseEntities("intentAddress", jsonObj, arrayList)
        } catch (exception: Exception) {
            AILog.e("NerOutputSlot", "getResult " +
                    "err. $jsonResult ${exception.message}")
            // Text that is not a JSON object lands here and yields an empty list rather than null.
            return arrayList
        }

        return arrayList
    }

    companion object
}
