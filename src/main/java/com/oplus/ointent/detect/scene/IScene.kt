package com.oplus.ointent.detect.scene

import com.oplus.ointent.api.base.IntentOptions
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput

import java.security.NoSuchAlgorithmException

/**
 * 场景接口
 */
interface IScene {

    /**
     * 创建 IntentInput 和 IntentOutput 用于场景的链路调度
     *
     * @param text 文本
     * @param options 开关配置
     * @return Pair(IntentInput, IntentOutput)
     */
    fun createIO(text: String, options: IntentOptions) : Pair<IntentInput, IntentOutput>

    /**
     * 检测
     */
    @Throws(NoSuchAlgorithmException::class)
    fun detect(input: IntentInput, output: IntentOutput)

    fun release()
}
