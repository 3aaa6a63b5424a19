/*
 * Keeps the smart-reply app list as JSON in settings storage. Each bulk change reads, modifies and
 * writes back the whole list.
 */
package com.oplus.rom.utils

import android.util.Log
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.oplus.rom.settings.SettingSPUtil

/**
 * desc   : app data manager
 */
@Keep
object SupportAppDataManger {
    private const val TAG = "SupportAppDataManger"

    @JvmStatic
    fun getSmartReplyApps(defaultChecked: Boolean = false, filterBlacklist: Boolean = true): List<SwitchApp> {
        val sourceJson: String = SettingSPUtil.getSmartReplyApps()
        var sReplyAppList = (jsonToBean(
            sourceJson,
            object : TypeToken<MutableList<SwitchApp?>?>() {}.type
        ) as List<SwitchApp>?)?.toMutableList()

        DebugLog.d(TAG, "sReplyAppList: $sReplyAppList")
        // When the stored JSON yields no list, the defaults from SupportAppsUtil are built and
        // saved at once, so later calls read the stored copy.
        if (sReplyAppList == null) {
            sReplyAppList = SupportAppsUtil.getSmartReplyDefaultApps(defaultChecked).toMutableList()
            saveSmartReplyApps(sReplyAppList)
        }
        DebugLog.i(TAG, "getSmartReplyApps: ${sReplyAppList.size}")
        return sReplyAppList
    }

    @JvmStatic
    fun closeAllSmartReplyApp() {
        Log.d(TAG, "closeAllSmartReplyApp")
        val appList = getSmartReplyApps(false, false)
        // Only isChecked changes. The full list is then written back, replacing the stored JSON.
        for (app in appList) {
            app.isChecked = false
        }
        saveSmartReplyApps(appList)
    }

    @JvmStatic
    fun openAllSmartReplyApp() {
        val appList = getSmartReplyApps(false, false)
        for (app in appList) {
            app.isChecked = true
        }
        saveSmartReplyApps(appList)
    }

    @JvmStatic
    fun saveSmartReplyApps(appList: List<SwitchApp>?) {
        // A null list leaves the stored value untouched.
        if (appList == null) {
            DebugLog.w(TAG, "saveSmartReplyApps: list is null")
            return
        }
        Log.d(TAG, "applist Json:" + toJson(appList))
        SettingSPUtil.setSmartReplyApps(toJson(appList))
    }

}
