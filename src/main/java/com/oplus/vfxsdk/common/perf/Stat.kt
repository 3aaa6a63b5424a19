package com.oplus.vfxsdk.common.perf

import org.json.JSONArray
import org.json.JSONObject

/**
 * All figures gathered since the last save: per engine handle and per effect file.
 */
class Stat {
    val engineStats = HashMap<Long, EngineStat>()
    val fileStats = HashMap<String, FileStat>()

    fun clear() {
        engineStats.clear()
        fileStats.clear()
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("engines", JSONArray(engineStats.values.map { it.toJson() }))
            val files = JSONObject()
            for ((name, stat) in fileStats) {
                files.put(name, stat.toJson())
            }
            put("files", files)
        }
    }
}
