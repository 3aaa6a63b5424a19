/*
 * Detects intents for OCR and NER text with a fixed 13-type strategy. createIO forces enableOnce
 * off. detect then uses only the optimize flag to choose between optimizeDetect and the full
 * chain. getOptimizeStrategies splits the same 13 types into three groups for the optimized path.
 */
package com.oplus.ointent.detect.scene

import android.content.Context

import com.oplus.ointent.api.base.IntentOptions
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType

import java.security.NoSuchAlgorithmException

/**
 * 包含OCR和NER的场景
 */
class OcrNerScene(context: Context) : AbsScene(context, "OCR_NER", SCENE_STRATEGY_CUI_NER) {
    companion object {
        /**
         * Includes BOOK, NAME and SCHEDULE_ALL, but not TOKEN, TRANSLATE or NER, unlike the
         * clipboard strategy.
         */
        val SCENE_STRATEGY_CUI_NER = arrayOf(
            IntentType.BOOK,
            IntentType.CURRENCY_RATE, IntentType.EMAIL, IntentType.WEB_URL,
            IntentType.PHONE, IntentType.ID_NUM, IntentType.BANK_NUM, IntentType.FIGHT_NUM,
            IntentType.TRAIN_NUM, IntentType.EXPRESS_NUM, IntentType.ADDRESS, IntentType.NAME,
            IntentType.SCHEDULE_ALL
        )
    }

    override fun createIO(text: String, options: IntentOptions): Pair<IntentInput, IntentOutput> {
        val io = super.createIO(text, options)
        // Applied to every input built here, whatever enableOnce value the caller supplied.
        io.first.options.enableOnce = false
        return io
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detect(input: IntentInput, output: IntentOutput) {
        // enableOnce is not consulted, so detectOnce is never used by this scene's detect.
        if (input.options.optimize) {
            optimizeDetect(input, output)
        } else {
            detectChain?.detectAll(input, output)
        }
    }

    override fun getOptimizeStrategies(): Array<Array<IntentType>> {
        // Three groups: five contact and link types, seven number, address and name types, and
        // SCHEDULE_ALL alone. Together they hold exactly the 13 types of SCENE_STRATEGY_CUI_NER.
        return arrayOf(
            arrayOf(
                IntentType.BOOK,
                IntentType.CURRENCY_RATE,
                IntentType.EMAIL,
                IntentType.WEB_URL,
                IntentType.PHONE
            ),
            arrayOf(
                IntentType.ID_NUM,
                IntentType.BANK_NUM,
                IntentType.FIGHT_NUM,
                IntentType.TRAIN_NUM,
                IntentType.EXPRESS_NUM,
                IntentType.ADDRESS,
                IntentType.NAME
            ),
            arrayOf(IntentType.SCHEDULE_ALL)
        )
    }

}
