/*
 * Lazily loads one JSON asset per unit IntentType into a SymbolMap and caches it in the matching
 * field of the shared instance. getSymbolMap picks the field and file by type, calls load on the
 * first request, and returns the cached map on later requests. A failed load leaves the field
 * null, so the next request for that type reads the asset again. Nothing here clears a map once it
 * has loaded.
 */
package com.oplus.ointent.regex

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import java.io.InputStreamReader
import kotlin.LazyThreadSafetyMode
import kotlin.io.use

class UnitSingleton {
    companion object {
        private const val TAG = "UnitSingleton"

        private const val WEIGHT_JSON_FILE = "weight_map.json"
        private const val LENGTH_JSON_FILE = "length_map.json"
        private const val AREA_JSON_FILE = "area_map.json"
        private const val VOLUME_JSON_FILE = "volume_map.json"
        private const val POWER_JSON_FILE = "power_map.json"
        private const val TEMPERATURE_JSON_FILE = "temperature_map.json"
        private const val SPEED_JSON_FILE = "speed_map.json"
        private const val PRESSURE_JSON_FILE = "pressure_map.json"

        /**
         * Created once on first access under the lazy lock.
         */
        val INSTANCE: UnitSingleton by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UnitSingleton()
        }


    }



    /**
     * Each of these fields caches one unit type's map; null means it is not loaded yet or the last
     * load failed.
     */
    private var weightSymbol: SymbolMap? = null

    private var lengthSymbol: SymbolMap? = null

    private var areaSymbol: SymbolMap? = null


    private var volumeSymbol: SymbolMap? = null


    private var powerSymbol: SymbolMap? = null

    private var temperatureSymbol: SymbolMap? = null

    private var speedSymbol: SymbolMap? = null

    private var pressureSymbol: SymbolMap? = null


    /**
     * Catches Throwable rather than Exception, so errors thrown while reading or parsing are
     * logged and become a null result. Gson also yields null for an empty asset.
     */
    private fun load(context: Context, filePath: String): SymbolMap? {
        var map: SymbolMap? = null
        IntentLog.d(TAG, "load:$filePath")
        try {
            context.assets.open(filePath).use {

                val type = object : TypeToken<SymbolMap>() {}.type
                InputStreamReader(it).use { reader ->
                    map = Gson().fromJson<SymbolMap>(reader, type)
                    IntentLog.i(TAG, "load symbol: ${map?.version}")
                }
            }
        } catch (e: Throwable) {
            IntentLog.e(TAG, "load err. $e")
        }

        return map


    }

    /**
     * Synchronized so one asset is loaded only once, even with concurrent requests. The elvis
     * keeps an existing map and calls load only when the field is null. Example: the first
     * UNIT_SPEED call reads speed_map.json and stores it, and later calls return it without
     * touching assets. The lock is held during file reads, so a slow load also blocks requests for
     * other types.
     */
    @Synchronized
    fun getSymbolMap(context: Context, type: IntentType): SymbolMap?  {
        return when (type) {
            IntentType.UNIT_WEIGHT -> {
                weightSymbol = weightSymbol?:load(context, WEIGHT_JSON_FILE)
                weightSymbol
            }
            IntentType.UNIT_LENGTH -> {
                lengthSymbol = lengthSymbol?:load(context, LENGTH_JSON_FILE)
                lengthSymbol
            }
            IntentType.UNIT_AREA -> {
                areaSymbol = areaSymbol?:load(context, AREA_JSON_FILE)
                areaSymbol
            }

            IntentType.UNIT_VOLUME -> {
                volumeSymbol = volumeSymbol?:load(context, VOLUME_JSON_FILE)
                volumeSymbol
            }

            IntentType.UNIT_TEMPERATURE -> {
                temperatureSymbol = temperatureSymbol?:load(context, TEMPERATURE_JSON_FILE)
                temperatureSymbol
            }

            IntentType.UNIT_POWER -> {
                powerSymbol = powerSymbol?:load(context, POWER_JSON_FILE)
                powerSymbol
            }

            IntentType.UNIT_SPEED -> {
                speedSymbol = speedSymbol?:load(context, SPEED_JSON_FILE)
                speedSymbol
            }

            IntentType.UNIT_PRESSURE -> {
                pressureSymbol = pressureSymbol?:load(context, PRESSURE_JSON_FILE)
                pressureSymbol
            }

            else -> {
                // Any other IntentType has no unit file here and gets null without reading assets.
                null
            }
        }
    }


}
