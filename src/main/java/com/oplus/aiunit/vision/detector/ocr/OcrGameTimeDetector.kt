/*
 * Drives the ocr_game_time unit. Every input slot it creates carries a gametype custom parameter
 * set to a GameType alias, and results come back in a GameTimeOutputSlot.
 */
package com.oplus.aiunit.vision.detector.ocr

import android.content.Context
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.core.base.FrameInputSlot
import com.oplus.aiunit.vision.common.GameType
import com.oplus.aiunit.vision.slot.ocr.GameTimeOutputSlot

class OcrGameTimeDetector(val context: Context) : FrameDetector<FrameInputSlot, GameTimeOutputSlot>(context, "ocr_game_time") {
    /**
     * Use this when the game type is known. The no-argument override falls back to GameType.WZ.
     */
    fun createInputSlot(type: GameType): FrameInputSlot {
        return FrameInputSlot(this).apply {
            setCustomParam("gametype", type.alias)
        }
    }

    override fun createInputSlot(): FrameInputSlot {
        return FrameInputSlot(this).apply {
            setCustomParam("gametype", GameType.WZ.alias)
        }
    }

    override fun createOutputSlot(): GameTimeOutputSlot {
        return GameTimeOutputSlot(this)
    }

    companion object
}
