/*
 * Carries one detected currency amount with its value and currency details, and converts it to and
 * from JSON. toJson extends the base JSON with the currency fields, and fromJson rebuilds an
 * intent from that form.
 */
package com.oplus.ointent.regex.rate

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import com.oplus.ointent.api.utils.IntentLog
import org.json.JSONObject

class CurrencyRateIntent : TextIntent(IntentType.CURRENCY_RATE) {
    companion object {
        private const val TAG = "CurrencyRateIntent"

        /**
         * Returns null for null or empty input or when parsing fails; startIndex, endIndex, text,
         * value and code must be present, while region and the two names fall back to empty
         * strings.
         */
        @JvmStatic
        fun fromJson(jsonString: String?): TextIntent? {
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            return try {
                val json = JSONObject(jsonString)
                val currencyRateIntent = CurrencyRateIntent()
                currencyRateIntent.startIndex = json.getInt("startIndex")
                currencyRateIntent.endIndex = json.getInt("endIndex")
                currencyRateIntent.text = json.getString("text")
                currencyRateIntent.value = json.getDouble("value")
                currencyRateIntent.region = json.optString("region")
                currencyRateIntent.nameCN = json.optString("nameCN")
                currencyRateIntent.nameEN = json.optString("nameEN")
                currencyRateIntent.code = json.getString("code")
                currencyRateIntent
            } catch (e: Exception) {
                IntentLog.e(TAG, "fromJson $jsonString failed. ${e.message}")
                null
            }
        }
    }
    var value: Double = 0.0
    var region: String = ""
    var nameCN: String = ""
    var nameEN: String = ""
    var code: String = ""

    /**
     * These fields are non-null, so putOpt always writes them; fromJson reads back the same keys.
     */
    override fun toJson(): JSONObject {
        val json = super.toJson()
        json.put("value", value)
        json.putOpt("region", region)
        json.putOpt("nameCN", nameCN)
        json.putOpt("nameEN", nameEN)
        json.putOpt("code", code)
        return json
    }
}
