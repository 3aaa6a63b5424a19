/*
 * Finds web addresses in the input text with a regular expression and adds each one to the output
 * as a WEB_URL TextIntent, then hands control to the base chain. detectAll keeps every accepted
 * match with filtering on. detectOnce stops after the first accepted match.
 */
package com.oplus.ointent.regex.url

import android.content.Context
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import com.oplus.ointent.api.utils.IntentLog
import java.util.regex.Pattern

class WebUrlDetector(context: Context) :
    BaseDetectChain(context, TAG) {
    private var webPattern =
        Pattern.compile(WEB_URL)

    override fun detectAll(input: IntentInput, output: IntentOutput) {
        process(input, output, true)
        super.detectAll(input, output)
    }

    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        process(input, output, false)
        super.detectOnce(input, output)
    }

    private fun process(
        input: IntentInput,
        output: IntentOutput,
        filter: Boolean
    ) {
        updateThreadName()
        if (checkSkip(input, output)) {
            return
        }
        // A null disabled set does not skip detection.
        if (input.options.disabled?.contains(IntentType.WEB_URL) == true) {
            IntentLog.w(TAG, "process skip [${IntentType.WEB_URL}] for disable.")
            return
        }
        val text = input.inputText
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")
        val start = System.currentTimeMillis()
        val matcher = webPattern.matcher(text)
        while (matcher.find()) {
            var matchText = matcher.group()
            matchText = matchText.trimEnd()
            val startIndex = matcher.start()
            val intent = TextIntent(IntentType.WEB_URL)
            intent.startIndex = startIndex
            // endIndex is inclusive and measured on the trimmed match, so a match at 4 with length
            // 10 gives 13.
            intent.endIndex = startIndex + matchText.length - 1
            // Only the reported text is normalised, and the indexes still cover the original span.
            // "////" must be replaced first, because replacing "///" alone would turn "////" into
            // "///".
            intent.text = matchText.replace("////", "//")
                .replace("///", "//")
            // Drops a match that directly follows a letter, digit, hyphen, slash or underscore.
            // For example, in "_a.com" the match starts at 1 after '_' and is skipped.
            if (startIndex > 0 && isInvalid(text[startIndex - 1])) {
                continue
            }
            output.addWithFilter(intent, filter)
            if (!filter) {
                return
            }
        }
        val end = System.currentTimeMillis()
        output.setDetectCode(name, 0)
        output.addCostForDebug(IntentType.WEB_URL, end - start)
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. cost [${end - start}].")
    }

    private fun isInvalid(c: Char): Boolean {
        // The letter checks accept any Unicode letter, not only ASCII.
        return c.isUpperCase() || c.isLowerCase() || c.isDigit() || ("(-|/|_)".toRegex()
            .matches(c.toString()))
    }

    /**
     * Replaces the pattern for later calls. Pattern.compile throws on invalid syntax and leaves
     * the old pattern in place.
     */
    fun setRegex(url: String) {
        webPattern = Pattern.compile(url)
    }

    companion object {
        private const val TAG = "WebUrlDetector"
        /**
         * Matches an optional scheme followed by two to four slashes, then one to four
         * dot-terminated labels of up to 30 characters, a listed suffix, optional path segments,
         * and trailing slashes or query pairs.
         */
        private const val WEB_URL =
            "((https?|ftp|rtspu?|news|file):(//|///|////))?([a-zA-Z0-9-]{1,30}\\.){1,4}(com|cn|top|net|wang|xin|shop|beer|art|luxe|ltd|co|cc|club|vip|fun|online|tech|store|red|pro|kim|ink|group|work|ren|link|biz|mobi|site|org|gov.cn|name|info|tv|chat|zone|company|live|wiki|edu|edu.cn|fit|中文网|me)(/[_a-zA-Z0-9-#.]+)*((/{1,2})|(\\?(\\w+=([_a-zA-Z0-9-.#%]+)?&?)+)*)"
    }
}
