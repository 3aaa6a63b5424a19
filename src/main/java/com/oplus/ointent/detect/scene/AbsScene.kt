/*
 * Base scene that holds a context, a name and a priority strategy (an array of intent types). It
 * builds detection chains through SceneManager and makes input/output pairs that share one id and
 * that strategy. detect runs the single main chain, once or fully depending on the input's
 * options. optimizeDetect instead runs a cached set of chains, built from getOptimizeStrategies,
 * on SceneManager's executor and merges their outputs into one. release frees the main chain and
 * the cached list.
 */
package com.oplus.ointent.detect.scene

import android.content.Context

import com.oplus.ointent.api.base.IDetectChain
import com.oplus.ointent.api.base.IntentOptions
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

abstract class AbsScene : IScene {

    val context: Context
    val name: String
    var strategy = SceneManager.SCENE_STRATEGY_DEFAULT
    var detectChain: IDetectChain? = null
    var detectChainList: ArrayList<IDetectChain>? = null

    /**
     * Creates no chain, so detect does nothing until detectChain is set elsewhere.
     */
    constructor(context: Context, name: String) {
        this.context = context
        this.name = name
    }

    /**
     * A null or empty strategy keeps the default. The chain is created and initialised here, and
     * stays null if SceneManager returns none.
     */
    constructor(context: Context, name: String, strategy: Array<IntentType>?) {
        this.context = context
        this.name = name
        if (strategy != null && strategy.isNotEmpty()) {
            this.strategy = strategy
        }
        detectChain = SceneManager.INSTANCE.createChain(this.strategy, context)?.apply { init() }
    }

    open fun getOptimizeStrategies(): Array<Array<IntentType>> {
        return arrayOf()
    }

    /**
     * Built on the first call and cached. Later calls return the cached list and ignore
     * typeArrays. Chains that SceneManager cannot create are skipped.
     */
    fun createChains(typeArrays: Array<Array<IntentType>>): List<IDetectChain> {
        return detectChainList ?: ArrayList<IDetectChain>().also { list ->
            for (types in typeArrays) {
                SceneManager.INSTANCE.createChain(types, context)?.apply {
                    init()
                    list.add(this)
                }
            }
            detectChainList = list
        }
    }

    override fun createIO(text: String, options: IntentOptions): Pair<IntentInput, IntentOutput> {
        // The id is a millisecond timestamp, so two calls in the same millisecond get the same id.
        // The input keeps its own clone of the options.
        return SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().time).let { id ->
            IntentInput(id, text).apply {
                this.options = options.clone()
                priority = this@AbsScene.strategy
            } to IntentOutput(id).apply {
                priority = this@AbsScene.strategy
            }
        }
    }

    fun createOutput(input: IntentInput): IntentOutput {
        return IntentOutput(input.intentId).apply {
            priority = this@AbsScene.strategy
        }
    }

    override fun detect(input: IntentInput, output: IntentOutput) {
        if(input.options.enableOnce){
            detectChain?.detectOnce(input, output)
        }else{
            detectChain?.detectAll(input, output)
        }
    }

    open fun optimizeDetect(input: IntentInput, output: IntentOutput) {
        IntentLog.d(name, "optimizeDetect")
        // Each chain writes into its own fresh output, so parallel tasks never share one object.
        val outputList = mutableListOf<Future<IntentOutput>>().apply {
            val executor = SceneManager.INSTANCE.getExecutor()
            for (chain in createChains(getOptimizeStrategies())) {
                createOutput(input).run {
                    add(executor.submit(Callable<IntentOutput> {
                        chain.detectAll(input, this)
                        return@Callable this
                    }))
                }
            }
        }
        // Results are collected in submission order, each waiting up to TASK_TIMEOUT_SECONDS. A
        // timeout or error is logged and only that chain's result is dropped.
        for (task in outputList) {
            try {
                output.addOutput(task.get(TASK_TIMEOUT_SECONDS, TimeUnit.SECONDS))
            } catch (e: Throwable) {
                IntentLog.e(name, "optimizeDetect AbsScene Error: $e")
            }
        }
    }

    /**
     * The list is cleared so the next createChains builds new chains, while detectChain stays set
     * after release.
     */
    override fun release() {
        detectChain?.release()
        detectChainList?.forEach { it.release() }
        detectChainList = null
    }

    override fun toString(): String {
        return "$name($detectChain)"
    }

    companion object {
        const val TASK_TIMEOUT_SECONDS = 10L
    }
}
