/*
 * Output slot for document export whose getResult returns jsonResult unchanged, including null
 * when nothing was produced.
 */
package com.oplus.aiunit.common.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.FrameOutputSlot

class ExportOutputSlot(aiContext: AIContext) : FrameOutputSlot(aiContext) {

    var resultCode = 0

    /**
     * 返回值
     */
    fun getResult() : String? {
        return jsonResult
    }

}
