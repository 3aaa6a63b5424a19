/*
 * Finds currency amounts in input text as one step of a detect chain. process skips disabled or
 * overlong input and blanks long digit runs. Then, for each currency entity from RegexSingleton,
 * it runs that currency's pattern over the text. It rejects matches that are too long, have no
 * digit, touch neighbouring word characters, do not parse, or are not backed by currency words in
 * the text. Each accepted match becomes a CurrencyRateIntent added to the output. detectAll keeps
 * every match and detectOnce stops after the first; both then call the base implementation.
 */
package com.oplus.ointent.regex.rate

import android.content.Context
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import com.oplus.ointent.api.utils.Utils
import com.oplus.ointent.regex.RegexSingleton
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

class CurrencyRateDetector(context: Context) : BaseDetectChain(context, TAG) {
    companion object {
        private const val TAG = "CurrencyRateDetector"
        /**
         * Limit on a digit run, commas and spaces included, before the run is blanked.
         */
        private const val MAX_NUMBER_RUN_LENGTH = 16
        /**
         * Limit on the length of a matched currency string.
         */
        private const val MAX_LENGTH = 18
        /**
         * Texts longer than this are not scanned at all.
         */
        private const val MAX_INPUT_LENGTH = 300
    }

    /**
     * Asks RegexSingleton to release its currency data.
     */
    override fun release() {
        RegexSingleton.INSTANCE.releaseCurrency()
    }

    /**
     * Checks the whole text, not just the match, so a region or Chinese name anywhere in the text
     * qualifies every amount found for that currency.
     */
    private fun isInputMatchCurrencyRate(
        filterRate: Boolean,
        inputStr: String,
        currency: CurrencyEntity
    ): Boolean {
        //过滤符号时只认国家区域、中文货币名称或"汇率"/"货币"关键词；否则英文名称、货币代码、符号之一也可
        val hasRate = inputStr.contains(currency.cRegion) ||
                inputStr.contains(currency.cNameCN) ||
                inputStr.contains("汇率") || inputStr.contains("货币")
        return if (filterRate) {
            hasRate
        } else {
            (hasRate || inputStr.contains(currency.cNameEN)
                    || inputStr.contains(currency.cCode)
                    || currency.containsAnySymbol(inputStr))
        }
    }

    /**
     * True for cased letters, digits, hyphen, slash and underscore, which mark a match as part of
     * a longer token; Chinese characters have no case, so they do not count.
     */
    private fun isInvalid(c:Char):Boolean{
        if (c.isUpperCase() || c.isLowerCase() || c.isDigit() || "$c".matches(Regex("(-|/|_)"))){
            return true
        }
        return false
    }
    /**
     * Runs one detection pass: with isContinue true it adds every accepted match, and with false
     * it returns after adding the first one.
     */
    private fun process(input: IntentInput, output: IntentOutput, isContinue: Boolean) {
        updateThreadName()
        if (checkSkip(input, output)) {
            return
        }

        val disabled = input.options.disabled
        if (disabled != null && disabled.contains(IntentType.CURRENCY_RATE)) {
            IntentLog.w(TAG, "process skip [${IntentType.CURRENCY_RATE}] for disable.")
            return
        }

        var inputStr = input.inputText
        IntentLog.i(TAG, "process inputStr length: ${inputStr.length}")
        if (inputStr.length > MAX_INPUT_LENGTH) {
            //inputStr的长度超过300，认为无意义，直接跳过不处理了
            return
        }
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")
        var start = System.currentTimeMillis()
        val regexSingleton = RegexSingleton.INSTANCE

        //去掉超过16位的长数字串
        val numPattern = "(\\d(\\d|,|\\s)*\\.?(\\d|\\s)*)"
        // Digit runs over 16 characters, counting commas and spaces, are blanked out of inputStr.
        // The matcher still scans the original text. Blanking keeps the length, so later indexes
        // still refer to input.inputText.
        val matcher = Pattern.compile(numPattern).matcher(inputStr)
        while (matcher.find()) {
            val currencyStr = matcher.group()
            if (currencyStr.length > MAX_NUMBER_RUN_LENGTH) {
                // For "1,234,567,890,123,456" (21 characters), every occurrence is replaced by 21
                // spaces; a run of 16 characters or fewer stays.
                inputStr = inputStr.replace(currencyStr, " ".repeat(currencyStr.length))
            }
        }
        IntentLog.d(TAG, "process afterFilterStr: ${inputStr.length}")
        // A null entity list skips matching but still records the detect code and cost below.
        val currencyEntities = regexSingleton.read(context)
        if (currencyEntities != null) {
            for (currency in currencyEntities) {
                // A currency with no pattern is skipped.
                val currencyPattern = regexSingleton.getCurrencyPattern(currency)
                if (currencyPattern != null){
                    val currencyMatcher = currencyPattern.matcher(inputStr)
                    while (currencyMatcher.find()) {
                        val currencyStr = currencyMatcher.group()
                        // Rejects matches over 18 characters and matches with no digit, such as a
                        // bare symbol.
                        if (currencyStr.length > MAX_LENGTH ||
                            !currencyStr.contains(Regex("\\d"))) {
                            IntentLog.w(TAG, "process ${currency.cNameCN} skip for [$currencyStr] invalid!")
                            continue
                        }
                        //开始和结束位置的前一个字节和后一个字节如果是字母、下划线等，则跳过
                        val currencyStart = currencyMatcher.start()
                        val currencyEnd = currencyMatcher.end()
                        // Looks at the characters just before and just after the match in the
                        // blanked text; either side being a letter, digit, hyphen, slash or
                        // underscore drops the match.
                        if ((currencyStart > 0 && isInvalid(inputStr[currencyStart - 1])) ||
                            (currencyEnd < inputStr.length && isInvalid(inputStr[currencyEnd]))
                        ) {
                            IntentLog.w(TAG, "process $currencyStr skip for letter-en!")
                            continue
                        }
                        // Takes the first number in the match together with an optional Chinese
                        // magnitude word, e.g. "1,234.5万".
                        val matcherMore = Pattern.compile("\\d(\\d|,|\\s)*\\.?(\\d|\\s)*(万|十万|百万|千万|亿|十亿|百亿|千亿)?")
                            .matcher(currencyStr)
                        var mulVal = 1
                        var value: Double? = null
                        if (matcherMore.find()) {
                            val valueStr = matcherMore.group()
                            // Utils.computeMultiplier turns the matched text into an integer
                            // factor that is applied after parsing.
                            mulVal = Utils.computeMultiplier(valueStr)
                            // Strips spaces, commas, full-width commas and the magnitude word, so
                            // "1,234.5万" parses as 1234.5.
                            value = valueStr.replace(Regex("(\\s|,|，)"), "")
                                .replace(Regex("(万|十万|百万|千万|亿|十亿|百亿|千亿)"), "")
                                .toDoubleOrNull()
                        }
                        // A match whose number does not parse is logged and skipped.
                        if (value == null) {
                            IntentLog.w(
                                TAG,
                                "process ${currency.cNameCN} for [$currencyStr] failed!"
                            )
                            continue
                        }
                        // A parsed 1234.5 with a factor of 100 becomes 123450.0.
                        value *= mulVal
                        // Uses the blanked text and the caller's currencyRateFilterSymbols option.
                        if (!isInputMatchCurrencyRate(
                                input.options.currencyRateFilterSymbols,
                                inputStr,
                                currency
                            )
                        ) {
                            continue
                        }
                        val currencyRate = CurrencyRateIntent()
                        currencyRate.startIndex = currencyStart
                        // endIndex is inclusive: a match from 3 up to end 8 gives startIndex 3 and
                        // endIndex 7.
                        currencyRate.endIndex = currencyEnd - 1
                        currencyRate.text = currencyStr
                        currencyRate.value = value
                        currencyRate.region = currency.cRegion
                        currencyRate.nameCN = currency.cNameCN
                        currencyRate.nameEN = currency.cNameEN
                        currencyRate.code = currency.cCode
                        output.addWithFilter(currencyRate, isContinue)
                        // In once mode the method returns here, so the detect code and cost below
                        // are not recorded on this path.
                        if (!isContinue) {
                            return
                        }
                    }
                }

            }
        }
        var end = System.currentTimeMillis()
        // Records code 0 under this detector's name, plus the elapsed time for this intent type.
        output.setDetectCode(name, 0)
        output.addCostForDebug(IntentType.CURRENCY_RATE, end - start)
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. cost [${end - start}].")
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        // Keeps all matches, then calls the base implementation.
        process(input, output, true)
        super.detectAll(input, output)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        // Stops at the first match, then calls the base implementation.
        process(input, output, false)
        super.detectOnce(input, output)
    }
}
