package com.oplus.ointent.api.base

import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType

import java.security.NoSuchAlgorithmException

/**
 * 意图检测链接口
 *
 */
interface IDetectChain {
    /**
     * 检测链的名称
     */
    val name: String

    /**
     * 初始化检测链
     */
    fun init()

    /**
     * 设置检测支持的意图类型
     *
     * @param typeList 意图类型列表
     */
    fun setSupports(typeList: List<IntentType>)

    /**
     * 检测全部意图
     *
     * @param input 输入对象，包含了待检测的文本、参数和选项
     * @param output 输出对象，用于存储检测结果
     */
    @Throws(NoSuchAlgorithmException::class)
    fun detectAll(input: IntentInput,
                  output: IntentOutput)

    /**
     * 检测单次意图
     *
     * @param input 输入对象，包含了待检测的文本、参数和选项
     * @param output 输出对象，用于存储检测结果
     */
    @Throws(NoSuchAlgorithmException::class)
    fun detectOnce(input: IntentInput,
                   output: IntentOutput)

    /**
     * 释放检测链
     */
    fun release()

    /**
     * The following node. When it is null the chain ends, and the base detect methods then forward
     * nothing.
     */
    var next: IDetectChain?
}
