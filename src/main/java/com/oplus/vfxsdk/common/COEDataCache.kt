/*
 * Keeps parsed COE data in a process-wide concurrent map keyed by asset path. An asset is parsed
 * once and then reused until clearCachedData empties the map.
 */
package com.oplus.vfxsdk.common

import android.content.Context
import org.json.JSONException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

object COEDataCache {
    private val dataCacheMap: ConcurrentHashMap<String, COEData> by lazy {
        ConcurrentHashMap()
    }

    fun getCache(key: String): COEData? = dataCacheMap[key]

    fun putCache(key: String, coeData: COEData) {
        dataCacheMap[key] = coeData
    }
    @Throws(IOException::class, JSONException::class)
    fun preloadFromAssets(context: Context, assetFile: String) {
        // Skips parsing when the path is already cached. A path ending in ".coz" sets the parser's
        // flag to true.
        if (getCache(assetFile) != null) return
        context.assets.open(assetFile).use { stream ->
            val parse = COEParse()
            val bytes = stream.readBytes()
            val coeData = parse.parse(bytes, assetFile.endsWith(".coz"))
            putCache(assetFile, coeData!!)
        }
    }
    fun clearCachedData() = dataCacheMap.clear()

}
