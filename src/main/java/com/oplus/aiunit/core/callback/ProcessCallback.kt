/*
 * Delivers a processing result; the output slot may be null and comes with an error code.
 */
package com.oplus.aiunit.core.callback

import com.oplus.aiunit.core.base.FrameOutputSlot

interface ProcessCallback<O : FrameOutputSlot> {
    fun onResult(outputSlot: O?, errorCode: Int)
}
