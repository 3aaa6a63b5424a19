/*
 * Holds one detected code region: optional raw bytes or source bitmap, its rectangle, a format
 * integer and two scores.
 */
package com.oplus.aiunit.vision.result.scan

import android.graphics.Bitmap
import android.graphics.Rect

data class DetectData @JvmOverloads constructor(
    var byteEntity: ByteArrayEntity?,
    var originBitmap: Bitmap?,
    var rect: Rect,
    var codeFormat: Int,
    var score: Float = 0.8f,
    var blurScore:Float = 30f
) {

    override fun toString(): String {
         return StringBuilder("DetectData(byte: ").append(byteEntity).append(", bitmap[").append(originBitmap?.width).append(", ")
             .append(originBitmap?.height).append("], codeFormat: ").append(codeFormat).append(", rect:").append(rect)
             .append(", score:").append(score).append(", blurScore:").append(blurScore).append(')').toString()
    }
}
