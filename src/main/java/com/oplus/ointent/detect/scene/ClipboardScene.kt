/*
 * Detects intents in clipboard text and then trims the result. createIO turns enableOnce off and
 * installs an interceptor whose isInterrupt answer is isNeedIntercept on the current output.
 * detect runs either the full chain or optimizeDetect. optimizeDetect submits one chain per
 * strategy group to the shared executor and merges the results in group order, stopping once the
 * merged output meets the intercept test. Afterwards, a schedule-centred result is reduced to
 * SCHEDULE alone. Text holding a special symbol loses its flight, train and address intents.
 */
package com.oplus.ointent.detect.scene

import android.content.Context

import com.oplus.ointent.api.base.IIntentInterceptor
import com.oplus.ointent.api.base.IntentOptions
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import com.oplus.ointent.regex.tel.TelPhoneIntent

import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

/**
 * 剪切板场景
 */
class ClipboardScene(context: Context) : AbsScene(context, "CLIPBOARD", SCENE_STRATEGY_CLIPBOARD) {
    companion object {
        private const val TAG = "ClipboardScene"
        /**
         * isNoneOrAllowedPhone tolerates a single PHONE intent only when its value equals this
         * string exactly; "012306" or "12306-1" do not pass.
         */
        private const val RAILWAY_HOTLINE = "12306"
        /**
         * The (?i) flag makes "HTTP" and "Http" match as well as "http". The escaped \$ is a
         * literal dollar sign. Any single occurrence anywhere in the text counts, so "a@b" or "¥5"
         * is enough.
         */
        private const val SPECIAL_SYMBOL = "(?i)(&|@|%|#|¥|￥|➡|\\\$|http)"

        /**
         * Default detection chain for this scene; getOptimizeStrategies splits these same 14
         * types, in the same order, into five parallel groups.
         */
        val SCENE_STRATEGY_CLIPBOARD = arrayOf(
            IntentType.TOKEN,
            IntentType.CURRENCY_RATE, IntentType.EMAIL, IntentType.WEB_URL,
            IntentType.PHONE, IntentType.TRANSLATE, IntentType.NER, IntentType.ID_NUM,
            IntentType.BANK_NUM, IntentType.FIGHT_NUM, IntentType.TRAIN_NUM, IntentType.EXPRESS_NUM,
            IntentType.ADDRESS, IntentType.SCHEDULE
        )

        // 输入含特殊符号时需要移除的意图类型
        @JvmField
        internal val specialCheckList = arrayOf(
            IntentType.FIGHT_NUM,
            IntentType.TRAIN_NUM,
            IntentType.ADDRESS
        )
    }

    override fun createIO(text: String, options: IntentOptions): Pair<IntentInput, IntentOutput> {
        val io = super.createIO(text, options)
        // Set on every input this scene builds, whatever the caller passed in options.
        io.first.options.enableOnce = false

        io.first.interceptor = object : IIntentInterceptor {
            override fun isInterrupt(
                input: IntentInput,
                output: IntentOutput,
                detectName: String
            ): Boolean {
                // The decision looks only at the output gathered so far; input and detectName are
                // ignored.
                return isNeedIntercept(output)
            }
        }
        return io
    }

    /**
     * 存在多个意图, 且不只包含出行号码/地址/电话, 且电话不满足放行条件时返回true
     * @param output IntentOutput
     */
    private fun isMultiIntentAndNotSchedule (output: IntentOutput): Boolean {
        // True only with at least two intents, when onlyContains rejects the travel/address/phone
        // set, and when the phone check fails. An empty or null intentList gives size 0 and
        // returns false at once.
        return (output.intentList?.size ?: 0) > 1 && !output.onlyContains(
                IntentType.TRAIN_NUM,
                IntentType.FIGHT_NUM,
                IntentType.ADDRESS,
                IntentType.PHONE
            ) && !isNoneOrAllowedPhone(output)
    }

    private fun isMultiIntentForSchedule(output: IntentOutput): Boolean {
        // Also needs at least two intents, but here onlyContains must accept the wider set. The
        // phone check must pass, and a SCHEDULE intent must be present. detect uses the same test
        // to keep only SCHEDULE.
        return (output.intentList?.size ?: 0) > 1 && output.onlyContains(
                IntentType.TRAIN_NUM,
                IntentType.FIGHT_NUM,
                IntentType.ADDRESS,
                IntentType.SCHEDULE,
                IntentType.PHONE,
                IntentType.ID_NUM,
                IntentType.BANK_NUM,
                IntentType.EMAIL,
                IntentType.WEB_URL
        ) && isNoneOrAllowedPhone(output) && output.contains(IntentType.SCHEDULE)
    }

    /**
     * 返回true则代表需要拦截
     */
    private fun isNeedIntercept(output: IntentOutput): Boolean {
        // The operands are evaluated left to right and stop at the first true, so isFirstToken is
        // checked before the list-based tests.
        return output.isFirstToken() || isMultiIntentAndNotSchedule(output) || isMultiIntentForSchedule(output)
    }

    /**
     * 如果没有电话号码或者只有1个12306号码返回true
     */
    private fun isNoneOrAllowedPhone(output: IntentOutput): Boolean {
        // Example: no PHONE gives true. One PHONE whose value is "12306" gives true. One PHONE
        // with any other value gives false. Two PHONE intents give false, even when both are
        // "12306".
        val list = output.get(IntentType.PHONE)
        if (list.isNullOrEmpty()) {
            return true
        } else if (list.size == 1) {
            // The safe cast yields null for a PHONE intent that is not a TelPhoneIntent, and a
            // null value never equals RAILWAY_HOTLINE, so the method returns false.
            val phoneIntent = list[0] as? TelPhoneIntent
            if (phoneIntent?.value == RAILWAY_HOTLINE) {
                return true
            }
        }
        return false
    }

    /**
     * 存在'&|@|%|#|¥|￥|➡|$|http'等特殊字符.
     */
    private fun specialCheck(text: String): Boolean {
        // The pattern string is compiled into a new Regex on every call.
        if (SPECIAL_SYMBOL.toRegex().containsMatchIn(text)) {
            IntentLog.i(TAG, "specialCheck true")
            return true
        }
        return false
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detect(input: IntentInput, output: IntentOutput) {
        // 限定检测货币换汇的符号
        input.options.currencyRateFilterSymbols = true
        // Both branches write into the same output, so the schedule pruning and symbol check below
        // apply to either path.
        if (input.options.optimize) {
            optimizeDetect(input, output)
        } else {
            detectChain?.detectAll(input, output)
        }
        // 仅保留日程结果
        if (isMultiIntentForSchedule(output)) {
            // Keeps SCHEDULE entries and drops every other type, so a multi-intent schedule result
            // ends up with schedule intents only.
            output.removeAllButFilter {
                it == IntentType.SCHEDULE
            }
        }
        // inputText特殊符号检查, 含特殊符号时移除出行号码和地址
        IntentLog.i(TAG, "specialCheck start")
        // The check runs on the raw inputText, not on detected intents, so one symbol removes
        // every flight, train and address intent.
        val hasSpecial = specialCheck(input.inputText)
        if (hasSpecial) {
            output.removeFilter { it in specialCheckList }
        }

    }

    /**
     * Five groups; each becomes its own chain in optimizeDetect, with TOKEN alone first.
     */
    override fun getOptimizeStrategies(): Array<Array<IntentType>> {
        return arrayOf(
            arrayOf(IntentType.TOKEN),
            arrayOf(
                IntentType.CURRENCY_RATE,
                IntentType.EMAIL,
                IntentType.WEB_URL,
                IntentType.PHONE,
            ),
            arrayOf(IntentType.TRANSLATE),
            arrayOf(
                IntentType.NER,
                IntentType.ID_NUM,
                IntentType.BANK_NUM,
                IntentType.FIGHT_NUM,
                IntentType.TRAIN_NUM,
                IntentType.EXPRESS_NUM,
                IntentType.ADDRESS,
            ),
            arrayOf(IntentType.SCHEDULE)
        )
    }

    override fun optimizeDetect(input: IntentInput, output: IntentOutput) {
        IntentLog.d(name, "optimizeDetect")
        // Every group is submitted before any result is read, and each task writes to its own
        // fresh output, so parallel chains never share one object.
        val chainList = createChains(getOptimizeStrategies())
        val pool = SceneManager.INSTANCE.getExecutor()
        val futureList = chainList.map {
            val output = createOutput(input)
            pool.submit<IntentOutput> {
                it.detectAll(input, output)
                output
            }
        }
        // Results are merged in group order, not completion order, so the TOKEN group is always
        // considered first.
        futureList.forEachIndexed { index, future ->
            // 已满足拦截条件时终止合并剩余结果
            if (isNeedIntercept(output)){
                IntentLog.d(name, "optimizeDetect skip task ${index}")
                return
            }
            // A result made of just one full-text token also ends the merge early.
            if (output.isJustOneFullToken(input.inputText)) {
                return
            }
            try {
                // Each wait has its own limit, so the worst case is five times
                // TASK_TIMEOUT_SECONDS.
                val groupOutput: IntentOutput = future.get(TASK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                output.addOutput(groupOutput)
            } catch (e: Throwable) {
                // A timeout or exception in one group is logged and that group's result is
                // skipped; the loop goes on to the next group.
                IntentLog.e(name, "optimizeDetect Error: $e")
            }
        }
    }
}
