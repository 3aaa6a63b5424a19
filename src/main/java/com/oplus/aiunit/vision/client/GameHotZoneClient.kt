/*
 * Turns a bitmap into a list of game hot zone items by handing it to the inherited processEngine,
 * which works with a GameHotZoneDetector.
 */
package com.oplus.aiunit.vision.client

import android.content.Context
import android.graphics.Bitmap
import com.oplus.aiunit.core.base.BitmapInputSlot
import com.oplus.aiunit.vision.detector.picture.GameHotZoneDetector
import com.oplus.aiunit.vision.result.picture.GameHotZoneItem
import com.oplus.aiunit.vision.slot.picture.GameHotZoneOutputSlot

class GameHotZoneClient(context: Context) :
    VisionClient<BitmapInputSlot, GameHotZoneOutputSlot>(
        context,
        GameHotZoneDetector(context),
        "GameHotZoneClient"
    ) {

    /**
     * Returns null when processEngine yields no output slot; otherwise returns the slot's result,
     * which may itself be null.
     */
    fun process(bitmap: Bitmap): List<GameHotZoneItem>? {
        val slot = processEngine(bitmap)
        return slot?.result
    }

    companion object {

    }


}
