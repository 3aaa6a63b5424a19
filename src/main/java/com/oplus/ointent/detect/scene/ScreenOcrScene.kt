/*
 * Screen-recognition scene built on AbsScene with a fixed type list for books, rates, contact
 * patterns, ID-style numbers, addresses and schedules. Each input it creates has enableOnce
 * switched off. detect then either runs the base optimized path over three ordered groups or runs
 * the whole chain, depending on the input's optimize flag.
 */
package com.oplus.ointent.detect.scene

import android.content.Context
import com.oplus.ointent.api.base.IDetectChain
import com.oplus.ointent.api.base.IntentOptions
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import java.security.NoSuchAlgorithmException

/**
 * 识屏识别规则：
 * - 图书、汇率、邮箱、URL、电话
 * - 身份证、银行卡、航班号、车次、快递单号、地址
 * - 日程待办项
 */
class ScreenOcrScene(context: Context) : AbsScene(
    context, IntentScene.SCREEN_OCR.name, SCENE_STRATEGY_SCREEN_OCR
) {

    override fun createIO(text: String, options: IntentOptions): Pair<IntentInput, IntentOutput> {
        val pair = super.createIO(text, options)
        // Forced off whatever the caller set in options.
        pair.first.options.enableOnce = false
        return pair
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detect(input: IntentInput, output: IntentOutput) {
        if (input.options.optimize) {
            optimizeDetect(input, output)
        } else {
            // detectChain may be null, for example when no detectors were built, and then nothing
            // is detected.
            detectChain?.detectAll(input, output)
        }
    }

    /**
     * Groups for the optimized path: pattern-based types first, then numbers and addresses, then
     * schedules.
     */
    override fun getOptimizeStrategies(): Array<Array<IntentType>> {
        return arrayOf(
            arrayOf(
                IntentType.BOOK, IntentType.CURRENCY_RATE, IntentType.EMAIL, IntentType.WEB_URL, IntentType.PHONE,
            ),
            arrayOf(
                IntentType.ID_NUM, IntentType.BANK_NUM,
                IntentType.FIGHT_NUM, IntentType.TRAIN_NUM, IntentType.EXPRESS_NUM, IntentType.ADDRESS,
            ),
            arrayOf(IntentType.SCHEDULE_COMPAT)
        )
    }

    companion object {
        val SCENE_STRATEGY_SCREEN_OCR = arrayOf(
            IntentType.BOOK,
            IntentType.CURRENCY_RATE,

            IntentType.EMAIL,
            IntentType.WEB_URL,
            IntentType.PHONE,

            IntentType.ID_NUM, IntentType.BANK_NUM,
            IntentType.FIGHT_NUM, IntentType.TRAIN_NUM, IntentType.EXPRESS_NUM, IntentType.ADDRESS,

            IntentType.SCHEDULE_COMPAT,
        )
    }
}
