/*
 * Forms one link of a detector chain: each link holds `next` and, by default, passes the same
 * input and output down the chain. detectAll forwards unless the input's interceptor halts it at
 * this link's name, while detectOnce forwards only until output holds a result. setSupports and
 * checkDisable together decide whether the link is switched off.
 */
package com.oplus.ointent.api.base

import android.content.Context

import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog

import java.security.NoSuchAlgorithmException

/**
 * 检测链基类
 */
abstract class BaseDetectChain(
    val context: Context,
    override val name: String
) : IDetectChain {

    override var next: IDetectChain? = null

    /**
     * Intent types this link handles; if it is empty, checkDisable reports the link as disabled.
     */
    var supportList = ArrayList<IntentType>()

    override fun init() {

    }

    override fun release() {

    }

    /**
     * Replaces the old list rather than appending, under the instance lock.
     */
    @Synchronized
    override fun setSupports(typeList: List<IntentType>) {
        supportList.clear()
        supportList.addAll(typeList)
    }

    /**
     * True when nothing is supported or every supported type is disabled; supports [A, B] with
     * disabled [A] gives false, since B is still enabled.
     */
    open fun checkDisable(input: IntentInput): Boolean {
        if (supportList.isEmpty()) {
            return true
        }
        val disabled = input.options.disabled
        if (disabled.isNullOrEmpty()) {
            return false
        }
        supportList.forEach {
            if (!disabled.contains(it)) {
                return false
            }
        }
        return true
    }

    /**
     * 线程绑定命名
     */
    fun updateThreadName() {
        // Any failure is logged rather than thrown.
        runCatching {
            Thread.currentThread().name = "De-$name"
        }.onFailure {
            IntentLog.e(name, "updateThreadName: Error: $it")
        }
    }

    /**
     * Recurses through next, so a two-link chain prints as "A -> B -> null".
     */
    override fun toString(): String {
        return "$name -> $next"
    }

    /**
     * 检测全部意图
     *
     * @param input 输入对象，包含了待检测的文本、参数和选项
     * @param output 输出对象，用于存储检测结果
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput,
                           output: IntentOutput) {
        input.interceptor?.let {
            // A true result stops this link and every later one.
            if (it.isInterrupt(input, output, name)) {
                IntentLog.w(name, "detectAll interrupt")
                return
            }
        }
        next?.detectAll(input,
            output)
    }

    /**
     * 检测单次意图
     *
     * @param input 输入对象，包含了待检测的文本、参数和选项
     * @param output 输出对象，用于存储检测结果
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput,
                            output: IntentOutput) {
        // Once output holds a result, later links are not called.
        if (output.isEmpty()) {
            next?.detectOnce(input,
                output)
        }
    }

    /**
     * 检查输入文本和输出结果是否满足跳过条件
     * @param input 输入对象，包含了待检测的文本、参数和选项
     * @param output 输出对象，用于存储检测结果
     * @return true 需要跳过
     */
    fun checkSkip(input: IntentInput,
                  output: IntentOutput): Boolean {
        // Empty text records CODE_TEXT_EMPTY under this link's name; otherwise skipping depends on
        // output.hasAllMatch for the text.
        var code = input.inputText.isEmpty()
        if (code) {
            output.setDetectCode(name, IntentCode.CODE_TEXT_EMPTY)
        }
        return code || output.hasAllMatch(input.inputText)
    }

}
