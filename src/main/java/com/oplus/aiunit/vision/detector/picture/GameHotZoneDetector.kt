/*
 * Pairs the "game_hot_zone" detector name with a bitmap input slot and a GameHotZoneOutputSlot,
 * and the FrameDetector base obtains both through the factory overrides.
 */
package com.oplus.aiunit.vision.detector.picture

import android.content.Context
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.core.base.FrameDetector
import com.oplus.aiunit.vision.slot.picture.GameHotZoneOutputSlot

/**
 * @ClassName: GameHotZoneDetector
 * 游戏模型, 获取热区
 */
class GameHotZoneDetector(val context: Context) :
    FrameDetector<BitmapInputSlot, GameHotZoneOutputSlot>(context, NAME_DETECTOR) {
    companion object {
        const val NAME_DETECTOR = "game_hot_zone"
    }

    override fun createInputSlot(): BitmapInputSlot {
        return BitmapInputSlot(this)
    }

    /**
     * Returns a new output slot on every call, tied to this detector instance.
     */
    override fun createOutputSlot(): GameHotZoneOutputSlot {
        return GameHotZoneOutputSlot(this)
    }
}
