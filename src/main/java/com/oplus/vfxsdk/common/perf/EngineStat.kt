/*
 * Mutable per-engine timing and loop counters, filled in by callers and turned into JSON on
 * demand.
 */
package com.oplus.vfxsdk.common.perf

import org.json.JSONObject

class EngineStat {
    var initViewTime: Int = 0
    var initEngineTime: Int = 0
    var startEngineTime: Int = 0
    var stopEngineTime: Int = 0
    var destroyEngineTime: Int = 0

    var engineHandle: Long = 0

    var threadName = ""
    var surfaceAvailableTime: Int = 0
    var viewStartTimestamp: Long = 0
    /**
     * Stored as text and only parsed to a Long inside toJson.
     */
    var effectStartTimestamp = ""

    var loopAllTime: Int = 0
    var loopAvgUpdateTime: Float = 0.0f
    var loopUpdateCount: Int = 0
    var loopLastestUpdateTime: Float = 0.0f

    var fps: Int = 0

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("engineHandle", engineHandle)
            put("surfaceAvailableTime", surfaceAvailableTime)
            put("initViewTime", initViewTime)
            put("initEngineTime", initEngineTime)
            put("startEngineTime", startEngineTime)
            put("stopEngineTime", stopEngineTime)
            put("threadName", threadName)
            put("loopAllTime", loopAllTime)
            // Update fields are written under tick-named keys: loopAvgUpdateTime as
            // loopAvgTickTime and loopUpdateCount as loopTickCount.
            put("loopAvgTickTime", loopAvgUpdateTime)
            put("loopTickCount", loopUpdateCount)
            put("loopLastestUpdateTime", loopLastestUpdateTime)
            put("fps", fps)
            // Reported relative to viewStartTimestamp, e.g. "1500" with 1000 gives 500; text that
            // is not a whole number reports 0.
            val timestamp = effectStartTimestamp.toLongOrNull()
            put("effectStartTime", timestamp?.let { it - viewStartTimestamp } ?: 0L)
        }
    }
}
