/*
 * Turns the address entities found by AISingleton's address client into AddressIntent results on
 * the shared IntentOutput. detectAll and detectOnce both run process and then defer to the base
 * chain. They differ only in whether process keeps adding entities or leaves after the first one
 * it adds. The detect code and cost are recorded only when process runs to its end, and release
 * frees the client held by AISingleton.
 */
package com.oplus.ointent.aiunit.address

import android.content.Context
import com.oplus.ointent.aiunit.AISingleton
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import java.security.NoSuchAlgorithmException

/**
 * Address Intent Detector
 *
 * Flow:  AISingleton -> AddressClient -> NlpEntity -> AddressIntent
 *
 */
class AddressIntentDetector(context: Context) :
    BaseDetectChain(context, TAG) {

    companion object {
        /**
         * Passed to BaseDetectChain and used as the log tag for every message in this class.
         */
        private const val TAG = "AddressIntentDetector"
    }

    /**
     * 检测地址意图的核心方法
     * 
     * @param input 输入内容，包含要检测的文本
     * @param output 输出内容，用于存储检测结果
     * @param isDetectAll 是否继续检测其他类型的意图（true=继续，false=只检测当前类型）
     */
    private fun process(input: IntentInput, output: IntentOutput, isDetectAll: Boolean) {
        // 1. 更新当前线程名称，便于调试
        updateThreadName()

        // 2. 检查是否需要跳过
        if (checkSkip(input, output)) {
            return
        }

        // 3. 检查该意图类型是否被禁用，如果被禁用则直接返回
        val disabled = input.options.disabled
        if (disabled?.contains(IntentType.ADDRESS) == true) {
            IntentLog.w(TAG, "process skip [${IntentType.ADDRESS}] for disable.")
            return
        }

        // 4. 记录开始检测的日志
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")
        
        // 5. 记录开始时间，用于计算耗时
        val start = System.currentTimeMillis()

        // 6. 获取地址检测客户端并执行检测
        val nlpEntities = AISingleton.INSTANCE.createAddressClient(context).process(input.inputText)
        
        // 7. 检测结果为空则直接返回
        if (nlpEntities == null) {
            return
        }
        
        // 8. 记录检测完成时间
        val cost = System.currentTimeMillis()
        
        // 9. 遍历检测结果并转换为地址意图
        for (nlpEntity in nlpEntities) {
            // 跳过空的实体
            if (nlpEntity.content.isNullOrEmpty() || nlpEntity.entityType.isNullOrEmpty()) {
                continue
            }
            
            // 创建地址意图对象
            val addressIntent = AddressIntent()
            // Indices are copied exactly as the entity reports them, without being checked against
            // the input text.
            addressIntent.startIndex = nlpEntity.startIndex    // 开始位置
            addressIntent.endIndex = nlpEntity.endIndex        // 结束位置
            addressIntent.text = nlpEntity.content ?: ""       // 地址文本
            addressIntent.specType = nlpEntity.entityType ?: ""  // 地址类型（如：街道、门牌号等）
            
            // 10. 将地址意图添加到输出结果中
            output.addWithFilter(addressIntent, isDetectAll)
            
            // 11. 如果不需要检测全部，添加一个后立即返回
            if (!isDetectAll) {
                // In detectOnce mode the method leaves here after the first kept entity, skipping
                // the detect code, cost record and end log. If no entity survives the empty check,
                // the loop finishes and those steps still run.
                return
            }
        }
        
        // 12. 记录检测结束时间
        val end = System.currentTimeMillis()
        
        // 13. 设置检测成功的状态码
        output.setDetectCode(name, 0)
        
        // 14. 记录调试信息：地址检测的总耗时
        output.addCostForDebug(IntentType.ADDRESS, end - start)
        
        // 15. 打印详细的耗时日志：用于性能分析
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. " +
                "cost [${cost - start} + ${end - cost}].")
    }

    /**
     * 检测所有意图类型的方法
     * 
     * @param input 输入内容
     * @param output 输出结果容器
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        // 调用核心处理方法，传入 true 表示检测所有意图
        process(input, output, true)
        // 调用父类方法，继续调用责任链中下一个检测器的 detectAll 方法
        super.detectAll(input, output)
    }

    /**
     * 检测一次的方法（找到一个意图后停止）
     * 
     * @param input 输入内容
     * @param output 输出结果容器
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        // 调用核心处理方法，传入 false 表示只检测当前类型
        process(input, output, false)
        // 调用父类方法，继续调用责任链中下一个检测器的 detectOnce 方法
        super.detectOnce(input, output)
    }

    /**
     * Frees the shared address client through AISingleton, and each later process call obtains one
     * again via createAddressClient.
     */
    override fun release() {
        AISingleton.INSTANCE.releaseAddressClient()
    }

}
