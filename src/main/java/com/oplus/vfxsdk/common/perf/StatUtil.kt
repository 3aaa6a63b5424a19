/*
 * Shared statistics registry: lookups create entries on first use, and save writes the Stat as
 * JSON to the app's external cache, then clears it.
 */
package com.oplus.vfxsdk.common.perf

import android.content.Context
import android.util.Log

import java.io.File
import java.io.FileWriter

open class StatUtil {

    companion object {
        var stats: Stat = Stat()

        /**
         * Creates and stores an EngineStat on first request; later calls with the same key return
         * that same instance.
         */
        fun getEngineStat(key: Long): EngineStat? {
            if (stats.engineStats[key] == null) {
                val engineStat = EngineStat()
                stats.engineStats[key] = engineStat
                return engineStat
            }
            return stats.engineStats[key]!!
        }

        fun getFileStat(key: String): FileStat? {
            if (stats.fileStats[key] == null) {
                val fileStat = FileStat()
                stats.fileStats[key] = fileStat
                return fileStat
            }
            return stats.fileStats[key]!!
        }

        fun save(context: Context) {
            val filePath = context.externalCacheDir!!.path + "/stat.json"
            Log.d("COETest", "filePath:$filePath")
            saveStatToJsonFile(filePath, stats)
            // Clearing after writing means the next save holds only data gathered since this one.
            stats.clear()
        }

        fun saveStatToJsonFile(filePath: String, stat: Stat) {
            val json: String = stat.toJson().toString()

            val file: File = File(filePath)
            val writer: FileWriter = FileWriter(file)

            // use closes the writer even if write throws.
            writer.use { it.write(json) }
        }

    }

}
