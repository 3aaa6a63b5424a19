/*
 * Detects intents with a strategy chosen by the caller. detect uses detectOnce when enableOnce is
 * set, otherwise optimizeDetect or the full chain. optimizeDetect builds one detector per strategy
 * type, runs each in parallel on its own output, and merges every intent into the caller's output
 * in list order. Bank card and ID number intents get extra filtering during the merge.
 */
package com.oplus.ointent.detect.scene

import android.content.Context

import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog

import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

/**
 * 定制化场景, 由业务自定义检测策略
 */
class CustomizeScene(
    context: Context,
    name: String,
    strategy: Array<IntentType>?
) : AbsScene(context, name, strategy) {

    @Throws(NoSuchAlgorithmException::class)
    override fun detect(input: IntentInput, output: IntentOutput) {
        if (input.options.enableOnce) {
            // enableOnce takes priority, so optimize is not read when it is set.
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
     * 各检测器在线程池中并行检测, 完成后逐个合并结果,
     * 银行卡号和身份证号合并时额外过滤
     */
    override fun optimizeDetect(input: IntentInput, output: IntentOutput) {
        IntentLog.d(name, "optimizeDetect")
        val detectorList = SceneManager.INSTANCE.createDetectorList(strategy, context)
        val pool = SceneManager.INSTANCE.getExecutor()
        val futureList = detectorList.map {
            // A separate output per detector keeps the parallel tasks from writing to shared
            // state.
            val output = createOutput(input)
            pool.submit<IntentOutput> {
                it.detectOnce(input, output)
                output
            }
        }

        // Futures are read in detector-list order, each waiting up to TASK_TIMEOUT_SECONDS; a
        // failed or timed-out detector is logged and skipped.
        futureList.forEach {
            try {
                val groupOutput: IntentOutput = it.get(TASK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                // A null intentList adds nothing. The second argument is always true; the third is
                // true only for BANK_NUM and ID_NUM intents.
                groupOutput.intentList?.forEach { intent ->
                    output.addWithFilter(
                        intent,
                        true,
                        intent.intentType == IntentType.BANK_NUM ||
                                intent.intentType == IntentType.ID_NUM
                    )
                }
            } catch (e: Throwable) {
                IntentLog.e(name, "optimizeDetect: Error: $e")
            }
        }
    }
}
