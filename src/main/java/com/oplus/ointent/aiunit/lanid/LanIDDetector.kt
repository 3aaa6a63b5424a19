/*
 * Decides whether input text is in a foreign language worth translating and, if so, emits a
 * TranslateIntent from the system language to the identified one. process first rejects text with
 * cheap character checks: letter-digit mixes, dense digits and symbols, URLs and, when
 * enhanceLanZHFilter is set, dense Han characters. Only then does it run AISingleton's language
 * client. compare decides whether the identification is confident enough for the input's length.
 * An intent is added only when the system language matches IntentLanguage.ZH and differs from the
 * identified language.
 */
package com.oplus.ointent.aiunit.lanid

import android.content.Context
import android.os.LocaleList
import com.oplus.aiunit.nlp.result.IdentifiedLanguage
import com.oplus.ointent.aiunit.AISingleton
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Lan Intent Detector
 *
 * Flow: AISingleton -> LanguageClient -> IdentifiedLanguage -> TranslateIntent
 *
 */
class LanIDDetector(context: Context) :
    BaseDetectChain(context, TAG) {


    companion object {
        private const val TAG: String = "LanIDDetector"
        /**
         * Each match is a single character from the CJK Unified Ideographs, Extension A or CJK
         * radical ranges, so counting matches counts Han characters.
         */
        private const val ZH_REGEX = "[\\u4e00-\\u9fa5]|[\\u3400-\\u4db5]|[\\u2e80-\\u2fdf]"
        private val ZH_PATTERN = Pattern.compile(ZH_REGEX)
        /**
         * Matches a scheme followed by :// anywhere in the text, not only at the start.
         */
        private const val URL_REGEX = "(https?|ftp|rtspu?|news|file)://"
        private val URL_PATTERN = Pattern.compile(URL_REGEX)
        /**
         * Each match is one digit or one of the listed ASCII or full-width symbols, so the match
         * count equals the number of such characters.
         */
        private const val CODE_REGEX = "\\d|/|#|\\$|-|\\*|＄|￥"
        private val CODE_PATTERN = Pattern.compile(CODE_REGEX)
    }

    /**
     * 语言意图检测的核心处理方法
     * 
     * @param input 输入内容，包含要进行语言识别的文本
     * @param output 输出结果，用于存储语言检测结果
     * @param sequential 是否顺序处理（true=顺序检测，false=快速检测）
     */
    private fun process(input: IntentInput, output: IntentOutput, sequential: Boolean) {
        // 1. 更新当前线程名称，便于调试
        updateThreadName()

        // 2. 检查是否需要跳过
        if (checkSkip(input, output)) {
            return
        }

        // 3. 检查该意图类型是否被禁用，如果被禁用则直接返回
        val disabled = input.options.disabled
        if (disabled?.contains(IntentType.TRANSLATE) == true) {
            IntentLog.w(TAG, "process skip [${IntentType.TRANSLATE}] for disable.")
            return
        }
        val inputText = input.inputText
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")

        // 4. 记录开始时间
        val start = System.currentTimeMillis()
        
        // 5. 检查文本是否有效（否则返回）
        if (!isValid(inputText)) {
            IntentLog.w(TAG, "process skip invalid.")
            return
        }
        // 6. 统计文本中的数字、代码等字符数量
        var checkNum = 0
        val codeMatcher = CODE_PATTERN.matcher(inputText)
        while (codeMatcher.find()) {
            checkNum++
        }
        
        // 7. 检查文本中数字、代码等字符是否过多（是则返回）
        if (checkNum != 0 && inputText.length / checkNum <= 3) {
            IntentLog.w(TAG, "process skip for input / num =  " +
                    "${inputText.length} / $checkNum = ${inputText.length / checkNum}!")
            return
        }

        // 8. 检查文本中是否包含 URL 地址（是则返回）
        val urlMatcher = URL_PATTERN.matcher(inputText)
        if (urlMatcher.find()) {
            IntentLog.w(TAG, "process skip for input maybe url!")
            return
        }
        
        // findZhSize keeps the Han count from the first pass, and the non-Japanese branch below
        // relies on it. It stays 0 when enhanceLanZHFilter is off.
        var findZhSize = 0
        // 9. 如果启用了增强中文过滤
        if (input.options.enhanceLanZHFilter) {
            // 10. 检查文本中中文字符的密度
            val checkZh = ZH_PATTERN.matcher(inputText)
            while (checkZh.find()) {
                findZhSize += 1
                // The ratio only falls as the count grows, so leaving at the first crossing is the
                // same as testing the final count. Below 1.43 means Han characters exceed about 70
                // percent: 7 of 10 gives 1.428 and is skipped, while 6 of 10 gives 1.667 and
                // continues.
                val findZhScale = inputText.length.toFloat() / findZhSize
                if (findZhScale < 1.43f) {
                    IntentLog.w(
                        TAG,"process skip-out for find-zh-scale = " +
                                "$findZhScale < 2.0!")
                    return
                }
            }
        }

        // 11. 执行语言识别（耗时操作）
        val identifiedLanguages = AISingleton.INSTANCE.createLanguageClient(context)
            .process(inputText)
        
        // cost marks the end of the model call, so the log separates identification time from the
        // rest.
        val cost = System.currentTimeMillis()
        
        // 12. 解析识别结果，判断源语言和目标语言
        if (!identifiedLanguages.isNullOrEmpty() && compare(inputText, identifiedLanguages)) {
            val localeList = LocaleList.getDefault()
            // Only the first locale of the default list counts as the system language.
            val localLanguage = localeList.get(0).language
            val identifiedLanguage = identifiedLanguages[0].languageTag
            
            // 13. 当前系统语言为中文且与识别出的语言不同时
            if (localLanguage == IntentLanguage.ZH.lan &&
                    localLanguage != Locale(identifiedLanguage).language) {
                val fromLanguage = IntentLanguage.find(localLanguage)
                val toLanguage = IntentLanguage.find(identifiedLanguage)
                // If either lookup gives null, no intent is added, but the detect code and cost
                // are still recorded.
                if (fromLanguage != null && toLanguage != null) {
                    if (input.options.enhanceLanZHFilter && toLanguage == IntentLanguage.JA) {
                        // 14. 检查文本中中文字符的密度
                        val checkZh2 = ZH_PATTERN.matcher(inputText)
                        // The count is reset because the first pass left the total Han count here.
                        // The recount uses a stricter 2.0 threshold and skips once Han characters
                        // pass half the text: 6 of 10 gives 1.667 and skips, while 5 of 10 gives
                        // 2.0 and passes.
                        findZhSize = 0
                        while (checkZh2.find()) {
                            findZhSize += 1
                            val findZhScale2 = inputText.length.toFloat() / findZhSize
                            if (findZhScale2 < 2.0f) {
                                IntentLog.w(
                                    TAG, "process skip-inner for find-zh-scale = " +
                                            "$findZhScale2 < 2.0!")
                                return
                            }
                        }
                    }else if (input.options.enhanceLanZHFilter &&
                        toLanguage != IntentLanguage.JA && findZhSize > 0) { // 含中文字符时跳过
                        IntentLog.w(
                            TAG,"process skip-inner for find-zh-size > 0!")
                        return
                    }
                    // sequential is true from detectAll and false from detectOnce, and it goes
                    // into addWithFilter unchanged.
                    output.addWithFilter(TranslateIntent(
                        inputText, fromLanguage, toLanguage), sequential)
                }
            }
        }
        
        val end = System.currentTimeMillis()
        
        // 15. 设置检测成功的状态码
        output.setDetectCode(name, 0)
        
        // 16. 记录调试信息：语言检测的总耗时
        output.addCostForDebug(IntentType.TRANSLATE, end - start)
        
        // 17. 打印详细的耗时日志：用于性能分析
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. " +
                "cost [${cost - start} + ${end - cost}].")
    }

    /**
     * 根据输入长度判断语言识别结果是否可信
     * <br>
     * If one result set, [confidence] > 0.8 can be select.
     * <br>
     * If input len < 3, first > 0.2 and second < 0.1 can be select.
     * <br>
     * If input len < 5, first > 0.4 and second < 0.2 can be select.
     * <br>
     * Otherwise, first > 0.5 can be select.
     * <br>
     *
     * @param input The input just for model detector.
     * @param identifiedLanguages The identify's detect result.
     *
     */
    private fun compare(input: String,
                        identifiedLanguages: List<IdentifiedLanguage>): Boolean {
        // 1. 检查输入长度
        val lenOfInput = input.length

        // 2. 检查识别结果是否为空
        if (identifiedLanguages.isNotEmpty()) {
            // The size-one case is tested first, so the later branches always have at least two
            // entries and index 1 exists.
            when {
                identifiedLanguages.size == 1 -> { // 3. 只有1个结果时，取第0个
                    return identifiedLanguages[0].confidence > 0.8
                }
                // For example, a two-character input scored 0.3 and 0.05 passes, while 0.3 and
                // 0.15 fails.
                lenOfInput < 3 -> { // 4. 输入长度 < 3 时，分析评分和阈值
                    return (identifiedLanguages[0].confidence > 0.2
                            && identifiedLanguages[1].confidence < 0.1)
                }
                // For example, a four-character input scored 0.5 and 0.15 passes, while 0.5 and
                // 0.25 fails.
                lenOfInput < 5 -> { // 5. 输入长度 < 5 时，分析评分和阈值
                    return (identifiedLanguages[0].confidence > 0.4
                            && identifiedLanguages[1].confidence < 0.2)
                }
                else -> { // 6. 输入长度 >= 5 时，分析评分和阈值
                    // From five characters on, only the first score matters and the second is
                    // ignored.
                    return identifiedLanguages[0].confidence > 0.5
                }
            }
        }
        return false
    }

    /**
     * 检查输入文本是否为有效语言文本
     * 
     * @param text 输入的文本
     * @return 是否为有效语言文本
     */
    private fun isValid(text: String): Boolean {
        // Scans characters one at a time. Cased letters count toward charCount and digits toward
        // digitCount, while anything else, Han characters included, counts toward neither.
        var count = 0
        var digitCount = 0
        var charCount = 0
        
        // 遍历文本中的字符
        for (ch in text) {
            count += 1
            if (Character.isDigit(ch)) {
                digitCount += 1
            } else if (Character.isUpperCase(ch) || Character.isLowerCase(ch)) {
                charCount += 1
            }
            
            val totalCount = digitCount + charCount
            
            // 8. 检查字符数是否超过阈值
            if (count > 30) {
                // This is reached on the 31st character. It returns false only when all 31 so far
                // are letters; a run of 31 digits, or any other character seen earlier, gives
                // true.
                return count != charCount
            }
            // 9. 全部为字母与数字混合时视为无效
            if (totalCount == count && digitCount > 0 && charCount > 0) {
                return false
            }
        }
        // Empty text, and short text that never meets either rule, counts as valid.
        return true
    }

    /**
     * 语言意图检测方法
     *
     * @param input 输入内容
     * @param output 输出结果容器
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        // 调用核心处理方法，传入 true 表示顺序检测
        process(input, output, true)
        // 调用父类方法，继续调用责任链中下一个检测器的 detectAll 方法
        super.detectAll(input, output)
    }

    /**
     * 快速语言意图检测方法
     * 
     * @param input 输入内容
     * @param output 输出结果容器
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        // 调用核心处理方法，传入 false 表示快速检测
        process(input, output, false)
        // Hands on to the base chain after the quick pass, as detectAll does.
        super.detectOnce(input, output)
    }

    /**
     * Frees the shared language client, and each later process call asks AISingleton to create one
     * again.
     */
    override fun release() {
        AISingleton.INSTANCE.releaseLanguageClient()
    }
}
