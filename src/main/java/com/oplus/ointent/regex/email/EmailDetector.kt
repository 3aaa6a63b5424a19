/*
 * Scans the input text for email addresses, including ones with whitespace around the @ or with
 * the @ written as &#64;. Each match becomes an EmailIntent that holds both the raw matched text
 * and a normalized address. detectAll and detectOnce run process first and then pass the same
 * input and output on to the base chain. process stops early when checkSkip says so or when the
 * email type is disabled in the input options.
 */
package com.oplus.ointent.regex.email

import android.content.Context
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

/**
 * 邮箱地址匹配检测器
 *
 */
class EmailDetector(context: Context) : BaseDetectChain(context, TAG) {
    companion object {
        private const val TAG = "EmailDetector"

        /**
         * Accepts a local part of 1 to 256 characters, an @ written plainly or as the HTML entity
         * &#64;, with optional whitespace around it, one to five hostname labels each followed by
         * a dot, and one suffix from the fixed list.
         */
        private const val EMAIL_ADDRESS =
                "[a-zA-Z0-9+._%\\-]{1,256}" + // leftpart of the address
                        "(\\s*(@|(&#64;))\\s*)" + // @ symbol can be spaced and might be the " &#64; "
                        "([_a-zA-Z0-9-]{1,64}\\.){1,5}" + // HOSTNAME
                        "(com|cn|top|net|wang|xin|shop|beer|art|luxe|ltd|co|cc|club|vip|fun|online|tech|store|red|pro|kim|ink|group|work|ren|link|biz|mobi|site|org|gov.cn|name|info|tv|chat|zone|company|live|wiki|edu|edu.cn|fit|中文网)"
        /**
         * The pattern is compiled once and shared. Each call creates its own Matcher, so no
         * matcher state is shared.
         */
        private val emailPattern = Pattern.compile(EMAIL_ADDRESS)
    }

    private fun process(input: IntentInput, output: IntentOutput, onlyOne: Boolean) {
        updateThreadName()
        if (checkSkip(input, output)) {
            return
        }
        val disabled = input.options.disabled
        if (disabled != null && disabled.contains(
                IntentType.EMAIL)) {
            IntentLog.w(TAG, "process skip [${IntentType.EMAIL}] for disable.")
            return
        }
        val inputText = input.inputText
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")
        val start = System.currentTimeMillis()
        // Matches are found left to right, and each find resumes after the previous match.
        val matcher = emailPattern.matcher(inputText)
        while (matcher.find()) {
            val text = matcher.group()
            val intent = EmailIntent()
            intent.startIndex = matcher.start()
            // endIndex is inclusive. In "mail a @ b.com" the match "a @ b.com" starts at 5 and
            // matcher.end() is 14, so endIndex is 13.
            intent.endIndex = matcher.end() - 1
            intent.text = text
            var value = text.replace("\\s".toRegex(), "")
            value = value.replace("/", "")
            value = value.replace("&#64;", "@")
            intent.value = value
            output.addWithFilter(intent, onlyOne)
            // With the flag false (from detectOnce), the method returns after the first match. It
            // does this before the detect code and cost are recorded.
            if (!onlyOne) {
                return
            }
        }
        val end = System.currentTimeMillis()
        val detectCode = 0
        output.setDetectCode(name, detectCode)
        output.addCostForDebug(IntentType.EMAIL, end - start)
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. cost [" + (end - start) + "].")
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        // Passing true keeps every match rather than stopping at the first.
        process(input, output, true)
        super.detectAll(input, output)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        process(input, output, false)
        super.detectOnce(input, output)
    }
}
