/*
 * Finds titles enclosed in Chinese book-title marks 《…》 in the input text and adds each accepted
 * one to the output as a BookIntent. detectAll and detectOnce both run the private process step
 * first and then pass the same input and output on to the base chain. process stops early when
 * checkSkip says so or when the book type is listed as disabled in the input options.
 */
package com.oplus.ointent.regex.book

import android.content.Context
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

/**
 * 书名号文本匹配检测器
 *
 */
class BookDetector(context: Context) : BaseDetectChain(context, TAG) {
    companion object {
        private const val TAG = "BookDetector"
        /**
         * The content between the marks must be one or more characters that are not marks
         * themselves, so in "《a《b》》" only "《b》" is matched.
         */
        private const val BOOK_REGEX = "《[^《》]+》"
        /**
         * The limit applies to the title without its marks, counted in UTF-16 chars.
         */
        private const val MAX_BOOK_LENGTH = 40
        private val bookPattern = Pattern.compile(BOOK_REGEX)
    }

    private fun process(input: IntentInput, output: IntentOutput, onlyOne: Boolean) {
        updateThreadName()
        if (checkSkip(input, output)) {
            return
        }
        val disabled = input.options.disabled
        if (disabled != null && disabled.contains(
                IntentType.BOOK)) {
            IntentLog.w(TAG, "process skip [${IntentType.BOOK}] for disable.")
            return
        }
        val inputText = input.inputText
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")
        val start = System.currentTimeMillis()
        val matcher = bookPattern.matcher(inputText)
        // Each find continues after the previous match, so matches never overlap.
        while (matcher.find()) {
            val text = matcher.group()
            val name = text.replace("《", "").replace("》", "")
            if (name.isEmpty() || name.length > MAX_BOOK_LENGTH) {
                IntentLog.w(TAG, "process skip $text for over length!")
                continue
            } else {
                val intent = BookIntent()
                intent.startIndex = matcher.start()
                // endIndex is inclusive. For "读《三体》", the match starts at 1 and matcher.end() is
                // 5, so endIndex is 4.
                intent.endIndex = matcher.end() - 1
                intent.text = text
                // This drops the first and last characters, which are always the two marks. For
                // "《三体》" the name is "三体".
                intent.name = text.substring(1, text.length - 1)
                output.addWithFilter(intent, onlyOne)
                // When the flag is false (from detectOnce), the method returns after the first
                // accepted title. It does this before the detect code and cost below are recorded.
                if (!onlyOne) {
                    return
                }
            }
        }
        val end = System.currentTimeMillis()
        val detectCode = 0
        output.setDetectCode(name, detectCode)
        output.addCostForDebug(IntentType.BOOK, end - start)
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. cost [" + (end - start) + "].")
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        // Passing true keeps every accepted title rather than stopping at the first.
        process(input, output, true)
        super.detectAll(input, output)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        process(input, output, false)
        super.detectOnce(input, output)
    }
}
