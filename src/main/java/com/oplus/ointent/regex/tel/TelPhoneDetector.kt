/*
 * Finds phone numbers in input text and adds each as a TelPhoneIntent to the output. It runs
 * libphonenumber first, then two built-in regexes, then each configured pattern from
 * RegexSingleton.readPhone. In detectAll every accepted match is added. In detectOnce it stops
 * after the first hit, then hands the input on to the rest of the chain.
 */
package com.oplus.ointent.regex.tel

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import com.oplus.ointent.regex.RegexSingleton
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

class TelPhoneDetector(context: Context) : BaseDetectChain(context, TAG) {

    /**
     * Built on first use, so a detector that never runs never creates the util.
     */
    private val phoneNumberUtil by lazy {
        RegexSingleton.INSTANCE.createPhoneNumUtil(context)
    }
    private val shortNumInfo by lazy {
        phoneNumberUtil.shortNumberInfo
    }

    /**
     * Compiles regex on each call and labels every accepted match with type as its specType.
     */
    private fun matchPhone(regex: String, inputStr: String, output: IntentOutput, filter: Boolean,
                           type: String) {
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(inputStr)
        while (matcher.find()) {
            val matchStr = matcher.group()
            val start = matcher.start()
            val end = matcher.end()
            // Rejects matches that touch a digit on either side. For "123456789012" the pattern
            // finds "23456789012" at start 1, and inputStr[0] is a digit, so it is skipped.
            if ((start <= 0 || !Character.isDigit(inputStr[start - 1])) &&
                (end >= inputStr.length || !Character.isDigit(inputStr[end]))) {
                val phone = TelPhoneIntent()
                phone.startIndex = start
                // endIndex is inclusive: a match spanning 0..12 stores 11.
                phone.endIndex = end - 1
                phone.text = matchStr
                // Strips hyphens and whitespace, so "0755-1234567" becomes "07551234567".
                phone.value = matchStr.replace("-", "").replace("\\s".toRegex(), "")
                phone.specType = type
                output.addWithFilter(phone, filter)
                // This returns from matchPhone only, so process still runs the later patterns, and
                // each of them can add one more match.
                if (!filter) {
                    return
                }
            } else {
                IntentLog.w(TAG, "matchPhone $pattern skip $matcher for invalid!")
            }
        }
    }

    private fun process(input: IntentInput, output: IntentOutput, filter: Boolean) {
        updateThreadName()
        if (checkSkip(input, output)) {
            return
        }
        // When PHONE is listed as disabled, no pass runs and no detect code is set.
        val filters = input.options.disabled
        if (filters != null && filters.contains(IntentType.PHONE)) {
            IntentLog.w(TAG, "process skip [${IntentType.PHONE}] for disable.")
            return
        }

        val inputStr = input.inputText
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")
        val startTime = System.currentTimeMillis()
        // Numbers without a country prefix are read as belonging to the device locale's country.
        // Long.MAX_VALUE sets no practical limit on match attempts.
        val locale = Locale.getDefault()
        val regionCode = locale.country
        val matches = phoneNumberUtil.findNumbers(
            inputStr, regionCode, PhoneNumberUtil.Leniency.POSSIBLE, Long.MAX_VALUE)
        for (num in matches) {
            val number = num.number()
            // POSSIBLE leniency only checks lengths. This keeps a number only if it is a valid
            // full number or a valid short number.
            if (!phoneNumberUtil.isValidNumber(number) &&
                !shortNumInfo.isValidShortNumber(number)) {
                continue
            }
            output.addWithFilter(TelPhoneIntent().apply {
                startIndex = num.start()
                endIndex = num.end() - 1
                text = num.rawString()
                value = PhoneNumberUtils.normalizeNumber(num.rawString())
                // Stores the libphonenumber type name, such as MOBILE or FIXED_LINE.
                specType = phoneNumberUtil.getNumberType(num.number()).name
            }, filter)
            // In once mode the first valid libphonenumber hit ends process, so the regex passes
            // never run.
            if (!filter) {
                return
            }
        }
        matchPhone(REGEX_COMMON, inputStr, output, filter, "MOBILE")
        matchPhone(REGEX_COMMON_HOTLINE, inputStr, output, filter, "MOBILE")
        // readPhone may return null. Entries with an empty num are skipped, and each num is used
        // as a regex.
        RegexSingleton.INSTANCE.readPhone(context)?.forEach {
            if (it.num.isNotEmpty()) {
                matchPhone(it.num, inputStr, output, filter, it.name)
            }
        }
        val endTime = System.currentTimeMillis()
        // Reached only when no early return fired, so the skip, disabled and once-mode exits
        // record no code or cost.
        output.setDetectCode(name, 0)
        output.addCostForDebug(IntentType.PHONE, endTime - startTime)
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. cost [${endTime - startTime}].")
    }


    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        // Passing filter true collects all matches before the base chain continues.
        process(input, output, true)
        super.detectAll(input, output)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        // Passing filter false stops after the first accepted match.
        process(input, output, false)
        super.detectOnce(input, output)
    }

    override fun release() {
        RegexSingleton.INSTANCE.releasePhone()
    }

    /**
     * REGEX_COMMON accepts 11 bare digits, area-local-extension, area-local, local-extension or 7
     * to 8 bare digits. Its (?!\d) blocks a trailing digit. The hotline pattern allows spaces
     * around hyphens and up to two extra digit groups.
     */
    companion object {
        private const val TAG = "TelPhoneDetector"
        // 电话正则，共性部分
        // 兼容 4位，3位区号，暂不支持全角
        private const val REGEX_COMMON = "((\\d{11})|((\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|" +
                "(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|" +
                "(\\d{7,8})))(?!\\d)"
        // 客服电话
        private const val REGEX_COMMON_HOTLINE = "\\d{3,10}\\s*-\\s*\\d{1,5}\\s*-{0,1}\\s*\\d{3,8}" +
                "\\s*\\d{0,8}\\s*\\d{0,8}"
    }
}
