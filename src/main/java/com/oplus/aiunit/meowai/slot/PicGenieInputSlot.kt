/*
 * Accumulates equal-length PCM byte chunks as rows of one frame unit and records their sample rate
 * as a custom parameter. The first call requests a unit ten times the chunk length and fixes its
 * width to that length with zero rows. Each later chunk is written at width times height, and the
 * height then grows by one. The steps are nested in if/else instead of returning early, so every
 * path that does not throw falls through to the sample-rate line.
 */
package com.oplus.aiunit.meowai.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog

/**
 * PicGenie input slot
 */
class PicGenieInputSlot(aiContext: AIContext) : BitmapInputSlot(aiContext) {
    companion object {
        private const val TAG = "PicGenieInputSlot"
        const val SIZE_BUFFER = 10 // 至少预存10倍的输入长度
    }

    fun setPCMData(byteArray: ByteArray, samplerate: Long) {
        var frameUnit = getFrameUnit(0)
        val dataLength = byteArray.size
        if (frameUnit == null) {
            frameUnit = aiContext.applyFrameUnit(dataLength * SIZE_BUFFER)
        }

        if (frameUnit == null) {
            AILog.e(TAG, "frame Unit apply failed")
            setError(ErrorCode.kErrorInvalidParam)
        } else {
            // A unit already holding rows keeps its width and row count, so the payload is appended.
            if (getFrameUnit(0) == null) {
                frameUnit.flag = 1
                frameUnit.width = dataLength
                frameUnit.height = 0
                frameUnit.channel = 1
            }
            val code = addFrameUnit(frameUnit)
            if (code < 0) {
                AILog.e(TAG, "add frame unit failed.")
                setError(ErrorCode.kErrorInvalidParam)
            } else {
                //字节流数据存放仍然使用宽表示，高叠加。
                val curWidth = frameUnit.width
                val curHeight = frameUnit.height
                // A length mismatch throws here; this is the only path that skips setting the
                // sample rate.
                if (curWidth != dataLength) {
                    AILog.d(TAG, "data len $dataLength")
                    setError(ErrorCode.kErrorInvalidParam)
                    throw IllegalArgumentException("data size not match with previous")
                }
                val offset = curWidth * curHeight
                val maxRemaining = offset + dataLength
                // With 320-byte chunks and a 3200-byte buffer, ten chunks fill offsets 0 to 3199;
                // the eleventh gives 3200 + 320 = 3520 and is refused.
                if (maxRemaining > frameUnit.bufferSize) {
                    AILog.d(TAG, "data size will overflow, won't set anymore.")
                    setError(ErrorCode.kErrorNoBufferSpace)
                } else {
                    var buffer = frameUnit.openBuffer()
                    if (buffer != null) {
                        buffer.position(offset)
                        buffer.put(byteArray, 0, dataLength)
                        frameUnit.closeBuffer()
                    }
                    frameUnit.height = curHeight + 1
                }
            }
        }
        // The sample rate is set even when the data could not be stored
        customParam.setParam("samplerate", samplerate)
    }

}
