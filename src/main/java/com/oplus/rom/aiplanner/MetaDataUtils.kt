/*
 * Reports whether the calendar provider package declares a true isSupportTask entry in its
 * manifest metadata. The lookup runs once, lazily, on first access, and the result is cached for
 * the life of the process.
 */
package com.oplus.rom.aiplanner

import android.content.pm.PackageManager
import com.oplus.rom.RomApplication
import com.oplus.rom.utils.DebugLog

object MetaDataUtils {

    private const val TAG = "MetaDataUtils"

    private const val CALENDAR_PROVIDER_PACK_NAME = "com.android.providers.calendar"

    private const val META_DATA_IS_SUPPORT_TASK = "isSupportTask"

    @JvmStatic
    val isSupportTask: Boolean by lazy {
        // Any failure here is logged and yields false. This includes a missing package, and
        // metadata that is null, because calling getBoolean on null throws.
        val result = runCatching {
            val packageManager = RomApplication.getInstance().packageManager
            val appInfo = packageManager.getApplicationInfo(
                CALENDAR_PROVIDER_PACK_NAME,
                PackageManager.GET_META_DATA
            )
            val metaData = appInfo.metaData
            val isSupport = metaData.getBoolean(META_DATA_IS_SUPPORT_TASK, false)
            DebugLog.i(TAG, "isSupportTask, isSupport: $isSupport")
            return@runCatching isSupport
        }.onFailure {
            DebugLog.e(TAG, "isSupportTask, error: ${it.message}")
        }
        return@lazy result.getOrDefault(false)
    }
}
