package com.oplus.vfxsdk.common.perf

import org.json.JSONArray
import org.json.JSONObject

/**
 * Load figures of one effect file: its size, the parse time and the images and animations it
 * loaded.
 */
class FileStat {
    var fileSize: Int = 0
    var parseTime: Int = 0
    val imgStats = ArrayList<ImgStat>()
    val animStats = ArrayList<AnimStat>()

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("fileSize", fileSize)
            put("parseTime", parseTime)
            put("imgStats", JSONArray(imgStats.map { it.toJson() }))
            put("animStats", JSONArray(animStats.map { it.toJson() }))
        }
    }
}
