/*
 * Packs equal-length byte payloads into one frame unit as rows, one row per call. The first call
 * requests a unit ten times the payload length, then sets its width to that length with zero rows.
 * Later calls reuse the unit, require the same length, write at width times height and then raise
 * the height by one. Failures are reported through setError; a length mismatch also throws.
 */
package com.oplus.aiunit.meowai.slot

import com.oplus.aiunit.core.base.AIContext
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.protocol.common.ErrorCode
import com.oplus.aiunit.core.utils.AILog

/**
 * AIPlanner input slot
 */
class AIPlanner2InputSlot(aiContext: AIContext) : BitmapInputSlot(aiContext) {
    companion object {
        private const val TAG = "AIPlanner2InputSlot"
        const val SIZE_BUFFER = 10 // 至少预存10倍的输入长度
    }

    fun setData(byteArray: ByteArray) {
        var frameUnit = getFrameUnit(0)
        val dataLength = byteArray.size
        if (frameUnit == null) {
            frameUnit = aiContext.applyFrameUnit(dataLength * SIZE_BUFFER)
            if (frameUnit == null) {
                AILog.e(TAG, "frame Unit apply failed")
                setError(ErrorCode.kErrorInvalidParam)
                return
            }
        }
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
            return
        }
        // 字节流数据存放仍然使用宽表示，高叠加。
        val curWidth = frameUnit.width
        val curHeight = frameUnit.height
        if (curWidth != dataLength) {
            AILog.d(TAG, "data len $dataLength")
            setError(ErrorCode.kErrorInvalidParam)
            // The error is set before throwing, so the slot still carries kErrorInvalidParam if
            // the caller catches the exception.
            throw IllegalArgumentException("data size not match with previous")
        }
        // Rows are stored back to back: with 100-byte payloads, the fourth call finds height 3 and
        // writes at offset 300.
        val offset = curWidth * curHeight
        val maxRemaining = offset + dataLength
        // With a 1000-byte buffer and 100-byte rows, the tenth row ends exactly at 1000 and fits;
        // the eleventh would end at 1100, so it is refused and the height stays at 10.
        if (maxRemaining > frameUnit.bufferSize) {
            AILog.d(TAG, "data size will overflow, won't set anymore.")
            setError(ErrorCode.kErrorNoBufferSpace)
            return
        }
        var buffer = frameUnit.openBuffer()
        if (buffer != null) {
            buffer.position(offset)
            buffer.put(byteArray, 0, dataLength)
            frameUnit.closeBuffer()
        }
        frameUnit.height = curHeight + 1
    }
}
