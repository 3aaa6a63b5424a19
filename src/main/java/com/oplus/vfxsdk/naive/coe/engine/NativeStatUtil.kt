/*
 * Collects per-engine performance figures from native code and folds them into the shared Java
 * statistics before they are saved. save fetches a serialized byte array from NativePerf and reads
 * it as little-endian. ByteBufferToJsonArray decodes it into one JSON object per engine record,
 * and mergeToJavaStats writes those values into StatUtil.stats.engineStats keyed by engine handle.
 * The decode must finish before the merge, and the merge before StatUtil.save, so that the saved
 * stats include the native figures.
 */
package com.oplus.vfxsdk.naive.coe.engine

import android.content.Context
import com.oplus.vfxsdk.common.perf.EngineStat
import com.oplus.vfxsdk.common.perf.FileStat
import com.oplus.vfxsdk.common.perf.StatUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONArray
import org.json.JSONObject

class NativeStatUtil {

    companion object {
        /**
         * Reads an int record count, then an int presence flag for each record. A zero flag means
         * the record has no further bytes, so it is skipped and adds nothing, e.g. count 2 with
         * flags 0 and 1 yields one object. A present record holds a long handle, then int, float
         * and string sections, each an int entry count followed by length-prefixed keys and their
         * values.
         */
        fun ByteBufferToJsonArray(buffer: ByteBuffer): JSONArray {
            val jsonArray = JSONArray()
            var count = buffer.int
            while (count-- > 0) {
                val jsonObject = JSONObject()
                val hasRecord = buffer.int
                if (hasRecord == 0) { // 无数据
                    continue
                }

                val engineHandle = buffer.long
                jsonObject.put("engineHandle", engineHandle)
                var sizeOfData = buffer.int
                // int
                while (sizeOfData-- > 0) {
                    var dPos = buffer.int
                    // Key bytes are decoded as UTF-8 straight from the backing array, which needs
                    // an array-backed buffer with zero array offset, as ByteBuffer.wrap gives.
                    // This read doesn't advance the buffer, so the position is moved past the key
                    // by hand.
                    val key = String(buffer.array(), buffer.position(), dPos)
                    buffer.position(buffer.position() + dPos)
                    val value = buffer.int
                    jsonObject.put(key, value)
                }
                // float
                sizeOfData = buffer.int
                while (sizeOfData-- > 0) {
                    var dPos = buffer.int
                    val key = String(buffer.array(), buffer.position(), dPos)
                    buffer.position(buffer.position() + dPos)
                    val value = buffer.float
                    jsonObject.put(key, value)
                }
                // string
                sizeOfData = buffer.int
                while (sizeOfData-- > 0) {
                    var dPos = buffer.int
                    val key = String(buffer.array(), buffer.position(), dPos)
                    buffer.position(buffer.position() + dPos)
                    // String values use the same length-then-bytes layout as keys.
                    dPos = buffer.int
                    val value = String(buffer.array(), buffer.position(), dPos)
                    buffer.position(buffer.position() + dPos)
                    jsonObject.put(key, value)
                }

                jsonArray.put(jsonObject)
            }

            return jsonArray
        }

        /**
         * Existing EngineStat entries are updated in place, and unknown handles get a new entry
         * added to the shared map. Missing keys fall back to 0 or an empty string, overwriting
         * earlier values. Doubles are truncated, so a loopFps of 59.7 becomes fps 59.
         */
        fun mergeToJavaStats(nativeObj: JSONArray) {
            val stats = StatUtil.stats
            val enginesStat = stats.engineStats
            for (i in 0 until nativeObj.length()) {
                val engine = nativeObj.getJSONObject(i)
                val engineHandle = engine.getLong("engineHandle")
                val stat = enginesStat[engineHandle];
                if (stat != null) {
                    stat.threadName = engine.optString("threadName", "")
                    stat.loopAllTime = engine.optDouble("loopAllTime", 0.0).toInt()
                    stat.loopAvgUpdateTime =
                        engine.optDouble("loopAvgUpdateTime", 0.0).toFloat()
                    stat.loopUpdateCount = engine.optInt("loopUpdateCount", 0)
                    stat.loopLastestUpdateTime =
                        engine.optDouble("loopLastestUpdateTime", 0.0).toFloat()
                    stat.fps = engine.optDouble("loopFps", 0.0).toInt()
                    stat.effectStartTimestamp = engine.optString("effectStartTimestamp", "")
                } else {
                    val stat = EngineStat()
                    stat.engineHandle = engineHandle
                    stat.threadName = engine.optString("threadName", "")
                    stat.loopAllTime = engine.optDouble("loopAllTime", 0.0).toInt()
                    stat.loopAvgUpdateTime =
                        engine.optDouble("loopAvgUpdateTime", 0.0).toFloat()
                    stat.loopUpdateCount = engine.optInt("loopUpdateCount", 0)
                    stat.loopLastestUpdateTime =
                        engine.optDouble("loopLastestUpdateTime", 0.0).toFloat()
                    stat.fps = engine.optDouble("loopFps", 0.0).toInt()
                    stat.effectStartTimestamp = engine.optString("effectStartTimestamp", "")
                    enginesStat[engineHandle] = stat
                }
            }
        }

        fun save(context: Context) {
            // If native serialization returns null, the merge is skipped but the Java stats are
            // still saved.
            val bytes = NativePerf.Serialize()
            if (bytes != null) {
                // 转换为ByteBuffer对象，前提保证小端
                val bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                val nativeArray = ByteBufferToJsonArray(bb)
                mergeToJavaStats(nativeArray)
            }
            StatUtil.save(context)
        }

        fun getEngineStat(engineId: Long) : EngineStat? = StatUtil.getEngineStat(engineId)

        fun getFileStat(key: String): FileStat? = StatUtil.getFileStat(key)
    }
}
