/*
 * Switches AiLoopService on and off as the space roulette panel is shown or hidden, and records
 * the shown state in FloatingManager first.
 */
package com.oplus.rom.models

import android.content.ClipData
import com.oplus.rom.AiLoopService
import com.oplus.rom.circlemenuview.FloatingManager
import com.oplus.rom.utils.ui

object AiloopStartManager {

    private const val DISMISS_DELAY = 100L
    fun toShowSpaceRoulettePanel(isShow: Boolean, data: ClipData?) {
        ui {
            FloatingManager.instance?.let {
                it.mIsShow = isShow
            }
            if (isShow) {
                AiLoopService.startService(data)
            } else {
                // A show that arrives within the 100 ms delay sets mIsShow to true, so the service
                // keeps running.
                ui(DISMISS_DELAY) {
                    if (FloatingManager.instance?.mIsShow != true) AiLoopService.stopService()
                }
            }
        }
    }
}
