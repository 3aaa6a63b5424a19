/*
 * Runs near-duplicate detection on image lists through a NearDupDetector owned by this connector.
 * Assigned parameters are copied and pushed to the detector at once, so they govern later calls.
 * Each process call builds fresh slots inside runAction and runs the detector only when the input
 * accepts the images.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.vision.detector.picture.NearDupDetector
import com.oplus.aiunit.vision.result.picture.DupResult
import com.oplus.aiunit.vision.slot.picture.DupInputSlot
import com.oplus.aiunit.vision.slot.picture.DupOutputSlot

class NearDupClient(context: Context) : AIConnector<DupInputSlot, DupOutputSlot>(context,
    NearDupDetector(context), "NearDupClient") {

    var parameters: NearDupDetector.DupParameters? = null
        set(value) {
            // 保存参数副本并同步给检测器
            field = value?.copy()
            getDetector().setParameters(field)
        }

    @JvmOverloads
    fun process(imageList: List<DupInputSlot.DupImage>, scores: List<FloatArray>? = null,
        options: DupInputSlot.DupOptions? = null): DupResult? {
        return runAction(object : AIConnector.Action<DupResult?> {
            override fun run(): DupResult? {
                // 输入
                val input: DupInputSlot = getDetector().createInputSlot()
                // 输出
                val output: DupOutputSlot = getDetector().createOutputSlot()
                var result: DupResult? = null
                // Any non-zero status from setValue skips detection, so the call yields null.
                if (input.setValue(imageList, scores, options) == 0) {
                    getDetector().process(input, output)
                    result = output.result
                }
                return result
            }

        })
    }

    companion object
}
