/*
 * JSON serializers for ImgStat and AnimStat that write each property under its own name; JvmName
 * sets the Java-facing class to StatKt.
 */
@file:JvmName("StatKt")

package com.oplus.vfxsdk.common.perf

import org.json.JSONObject

fun ImgStat.toJson() : JSONObject {
    return JSONObject().apply {
        put("name",name)
        put("fileSize", fileSize)
        put("mediaType", mediaType)
        put("loadTime", loadTime)
    }
}

fun AnimStat.toJson(): JSONObject {
    return JSONObject().apply {
        put("name",name)
        put("startTime", startTime)
        put("endTime", endTime)
        put("duration", duration)
    }
}
