/*
 * Forwards a statistics event and its string parameters to RomStatisticsHelper.onCommon, using the
 * application instance as the default context.
 */
package com.oplus.rom.aiplanner.track

import android.content.Context

import com.oplus.rom.RomApplication
import com.oplus.rom.utils.RomStatisticsHelper

object AIPlannerTrackHelper {

    fun onCommon(
        context: Context = RomApplication.getInstance(),
        eventId: String,
        params: Map<String, String>
    ) {
            RomStatisticsHelper.onCommon(context, eventId, params)
    }
}
