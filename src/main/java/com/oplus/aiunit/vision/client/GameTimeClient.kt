/*
 * Reads an in-game time string with an OCR game-time detector, from either a Bitmap or raw pixel
 * bytes. Both overloads run inside runAction and follow the same steps: create an input slot
 * tagged with the game type's alias under "gametype", create an output slot, set the image, call
 * detector.process, then return the output slot's result. The Bitmap overload can first crop a
 * top-centre strip, so the detector sees only the area that shows the time.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.AIConnector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.core.protocol.common.ImageFormat
import com.oplus.aiunit.vision.common.GameType
import com.oplus.aiunit.vision.detector.ocr.OcrGameTimeDetector
import com.oplus.aiunit.vision.slot.ocr.GameTimeOutputSlot

class GameTimeClient(context: Context) :
    AIConnector<FrameInputSlot, GameTimeOutputSlot>(
        context,
        OcrGameTimeDetector(context),
        "GameTimeClient"
    ) {

    @JvmOverloads
    fun process(
        bitmap: Bitmap,
        type: GameType = GameType.WZ,
        crop: Boolean = true
    ): String? {
        // The lambda's last expression, outputSlot.result, is the value handed to runAction.
        return runAction {
            var croppedBitmap: Bitmap? = null
            val inputSlot = detector.createInputSlot().apply {
                setCustomParam("gametype", type.alias)
            }
            val outputSlot = detector.createOutputSlot()
            val widthCenter = bitmap.width / 2
            // Crop boxes are centred on the bitmap's horizontal middle.
            if (crop) {
                croppedBitmap = try {
                    if (type == GameType.WZ) {
                        // Fixed 640x300 box from the top edge. On a 1080-wide image it starts at
                        // x=220; an image narrower than 640 or shorter than 300 makes createBitmap
                        // throw.
                        Bitmap.createBitmap(bitmap, widthCenter - 320, 0, 640, 300)
                    } else {
                        // Box 90% of half the width, starting at y=80. For width 1000 the centre
                        // is 500, so x = 500-225 = 275 and width = 450, and the image must be at
                        // least 360 tall.
                        Bitmap.createBitmap(
                            bitmap,
                            widthCenter - (widthCenter * 0.45).toInt(),
                            80,
                            (widthCenter * 0.9).toInt(),
                            280
                        )
                    }
                } catch (e: IllegalArgumentException) {
                    // A crop that falls outside the bitmap is dropped, so the full bitmap is
                    // processed instead.
                    null
                }
            }
            // Only the crop made here is recycled after processing; the caller's bitmap is left
            // alone. recycle returns Unit, never null, so the full-bitmap branch runs only when
            // there is no crop.
            croppedBitmap?.let {
                inputSlot.setTargetBitmap(it)
                detector.process(inputSlot, outputSlot)
                it.recycle()
            } ?: run {
                inputSlot.setTargetBitmap(bitmap)
                detector.process(inputSlot, outputSlot)
            }

            outputSlot.result
        }
    }

    /**
     * Raw-buffer overload: no cropping is done, and width, height and format must describe the
     * bytes as laid out.
     */
    @JvmOverloads
    fun process(
        bytes: ByteArray,
        width: Int,
        height: Int,
        format: ImageFormat = ImageFormat.RGBA,
        type: GameType = GameType.WZ
    ): String? {
        return runAction {
            val inputSlot = detector.createInputSlot().apply {
                setCustomParam("gametype", type.alias)
            }
            val outputSlot = detector.createOutputSlot()
            inputSlot.setTargetData(
                bytes,
                width,
                height,
                format
            )
            detector.process(inputSlot, outputSlot)

            outputSlot.result
        }
    }

    companion object {
    }
}
