/*
 * Keeps a process-wide cache of currency and phone configuration parsed from bundled JSON assets,
 * one lazily created PhoneNumberUtil, and compiled currency-matching regexes keyed by currency
 * code. read and readPhone parse their asset on the first call and then return the cached list.
 * releaseCurrency or releasePhone clears that list, so the next read parses the asset again.
 * getCurrencyPattern builds a pattern from an entity's symbols, units, names and code the first
 * time that code is asked for, then reuses it. Releasing the currency config does not empty
 * patternMap.
 */
package com.oplus.ointent.regex

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oplus.ointent.api.utils.IntentLog
import com.oplus.ointent.regex.rate.CurrencyConfig
import com.oplus.ointent.regex.rate.CurrencyEntity
import com.oplus.ointent.regex.tel.PhoneConfig
import com.oplus.ointent.regex.tel.PhoneEntity
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode
import kotlin.io.use

class RegexSingleton {
    companion object {
        private const val TAG = "RegexSingleton"

        /**
         * Shared instance built on first access under the lazy lock; the default constructor stays
         * public, so separate instances with their own caches can still be made.
         */
        val INSTANCE: RegexSingleton by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RegexSingleton()
        }

        private const val PHONE_JSON_FILE = "tel_phone_cn.json"

        private const val CURRENCY_JSON_FILE = "ointent_exchange_rate.json"


        /**
         * A digit followed by digits, commas or whitespace, one optional dot, then digits or
         * whitespace, e.g. "1,200.5" or "3 000 ".
         */
        const val NUM_REGEX = "\\d(\\d|,|\\s)*\\.?(\\d|\\s)*"
        const val CN_NUM = "(万|十万|百万|千万|亿|十亿|百亿|千亿)"

        /**
         * A number optionally followed by one Chinese magnitude word, e.g. "5万" or "1.2亿".
         */
        const val CN_NUM_REGEX = "$NUM_REGEX${CN_NUM}?"
    }



    private var currencyConfig: CurrencyConfig? = null

    private var util: PhoneNumberUtil? = null

    private var phoneConfig: PhoneConfig? = null

    /**
     * Concurrent map because getCurrencyPattern reads and writes it without holding the instance
     * lock.
     */
    private val patternMap: ConcurrentHashMap<String, Pattern> = ConcurrentHashMap<String, Pattern>()

    /**
     * Only "$" and "." are escaped, and ";" becomes alternation; other regex metacharacters in
     * symbols or units pass through unescaped. Example: cSymbols "$;US$", no units, names "美元" and
     * "US Dollar", code "USD" give the group (\$|US\$|美元|US Dollar|USD).
     */
    private fun calCurrencyPattern(c: CurrencyEntity): Pattern {

        var symPat = ""
        val cSymbols = c.cSymbols?.replace("$", "\\$")?.replace(".", "\\.")?.replace(";", "|")
        if (cSymbols?.isNotEmpty() == true) {
            symPat += "($cSymbols"
        }

        val cUnits: String? = c.cUnits?.replace("$", "\\$")?.replace(".", "\\.")?.replace(";", "|")
        if (cUnits?.isNotEmpty() == true) {
            // symPat is never null here; the check only decides whether units open the group or
            // extend the one the symbols opened.
            symPat += if (symPat.isNullOrEmpty()) {
                "($cUnits"
            } else {
                "|$cUnits"
            }
        }

        val cNumPattern: String = if (symPat.isEmpty()) {
            "(${c.cNameCN}|${c.cNameEN}|${c.cCode})"
        } else {
            "$symPat|${c.cNameCN}|${c.cNameEN}|${c.cCode})"
        }

        // Matches currency, an optional space, then the number, or the number directly followed by
        // the currency. Because NUM_REGEX can end in whitespace, "100 USD" still matches the
        // second form.
        return Pattern.compile("($cNumPattern\\s?${CN_NUM_REGEX})|($CN_NUM_REGEX$cNumPattern)")

    }

    /**
     * Synchronized so concurrent first callers share one PhoneNumberUtil. It is built from the
     * application context, so the caller's context is not held. The local variable shadows the
     * field.
     */
    @Synchronized
    fun createPhoneNumUtil(context: Context): PhoneNumberUtil {
        var util: PhoneNumberUtil? = util
        if (util == null) {
            IntentLog.d(TAG, "createPhoneNumUtil")
            util = PhoneNumberUtil.createInstance(context.applicationContext)
            this.util = util
        }
        return util

    }

    /**
     * Not synchronized, so two threads may both compile the pattern for one code; the later put
     * replaces the earlier one. If compiling throws, null is returned and nothing is cached, so
     * the next call tries again.
     */
    fun getCurrencyPattern(c: CurrencyEntity): Pattern? {
        var p: Pattern? = patternMap[c.cCode]
        if (p == null) {
            try {
                p = calCurrencyPattern(c)
                patternMap[c.cCode] = p
            } catch (e: Exception) {
                IntentLog.e(TAG, "getCurrencyPattern ${c.cCode} failed. ${e.message}")
            }
        }

        return p
    }

    /**
     * A missing asset or bad JSON is logged and leaves currencyConfig null, so null is returned
     * and the next call retries the parse.
     */
    @Synchronized
    fun read(context: Context): List<CurrencyEntity>? {
        if (currencyConfig != null) {
            return currencyConfig?.entities
        }

        try {
            context.assets.open(CURRENCY_JSON_FILE).use {
                val type = object : TypeToken<CurrencyConfig>() {}.type
                InputStreamReader(it).use { reader ->
                    currencyConfig = Gson().fromJson<CurrencyConfig>(reader, type)
                    IntentLog.i(TAG, "read CurrencyConfig ${currencyConfig?.version}")
                }
            }
        } catch (e: Exception) {
            IntentLog.e(TAG, "read err. $e")
        }

        return if (currencyConfig == null) {
            null
        } else {
            currencyConfig?.entities
        }
    }

    /**
     * Same caching and retry behaviour as read, applied to the phone asset and its phones list.
     */
    @Synchronized
    fun readPhone(context: Context): List<PhoneEntity>? {
        if (phoneConfig != null) {
            return phoneConfig?.phones
        }

        try {
            context.assets.open(PHONE_JSON_FILE).use {
                val type = object : TypeToken<PhoneConfig>() {}.type
                InputStreamReader(it).use { reader ->
                    phoneConfig = Gson().fromJson<PhoneConfig>(reader, type)
                    IntentLog.i(TAG, "readPhone ${phoneConfig?.version}")
                }
            }
        } catch (e: Exception) {
            IntentLog.e(TAG, "readPhone err. $e")
        }
        return if (phoneConfig == null) {
            null
        } else {
            phoneConfig?.phones
        }
    }

    /**
     * The next read re-parses the asset; compiled patterns already in patternMap are kept.
     */
    @Synchronized
    fun releaseCurrency() {
        currencyConfig = null
    }

    @Synchronized
    fun releasePhone() {
        phoneConfig = null
    }

}
