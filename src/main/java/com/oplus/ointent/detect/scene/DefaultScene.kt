/*
 * Default scene, built with no strategy array passed to AbsScene. detect makes the same three-way
 * choice as CustomizeScene: detectOnce when enableOnce is set, else optimizeDetect when optimize
 * is set, else the full chain. getOptimizeStrategies supplies four type groups for the optimized
 * path.
 */
package com.oplus.ointent.detect.scene

import android.content.Context

import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType

import java.security.NoSuchAlgorithmException

/**
 * 默认场景
 */
class DefaultScene(context: Context) : AbsScene(context, "DEFAULT") {

    @Throws(NoSuchAlgorithmException::class)
    override fun detect(input: IntentInput, output: IntentOutput) {
        if (input.options.enableOnce) {
            detectChain?.detectOnce(input, output)
        } else {
            if (input.options.optimize) {
                optimizeDetect(input, output)
            } else {
                detectChain?.detectAll(input, output)
            }
        }
    }

    /**
     * The third group is empty. None of the groups contains FIGHT_NUM, TRAIN_NUM or EXPRESS_NUM,
     * and BOOK appears only in the first group.
     */
    override fun getOptimizeStrategies(): Array<Array<IntentType>> {
        return arrayOf(
            arrayOf(
                IntentType.TOKEN, IntentType.EMAIL,
                IntentType.WEB_URL, IntentType.PHONE, IntentType.BOOK
            ),
            arrayOf(IntentType.CURRENCY_RATE),
            arrayOf(),
            arrayOf(
                IntentType.ID_NUM, IntentType.BANK_NUM, IntentType.NER,
                IntentType.SCHEDULE, IntentType.ADDRESS, IntentType.TRANSLATE
            )
        )
    }

}
