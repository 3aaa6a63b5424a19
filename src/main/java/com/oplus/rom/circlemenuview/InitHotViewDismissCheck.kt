/*
 * A callback that loads the manager's package list from the given ClipData, or from
 * FloatingUtils.getClipDate when none is given. It then posts dismiss if that list is null or
 * empty.
 */
package com.oplus.rom.circlemenuview

import android.content.ClipData
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.ThreadUtil

class InitHotViewDismissCheck(private val clipData: ClipData?, private val manager: FloatingManager) :
    () -> Unit {
    override fun invoke() {
        if (clipData == null) {
            DebugLog.w("FloatingManager", "clipDate is null")
            FloatingUtils.getClipDate()?.let {
                manager.getPackageList(it)
            }
        } else {
            DebugLog.w("FloatingManager", "clipdate is not null")
            clipData.let {
                manager.getPackageList(it)
            }
        }
        // If getClipDate returned null, nothing was loaded here, and this check reads whatever
        // list the manager already held.
        if (manager.mPackageInfoList.isNullOrEmpty()) {
            DebugLog.d("FloatingManager", " mFloatingView  dismiss")
            // Posted so that dismiss runs on the main thread whichever thread invokes this
            // callback.
            ThreadUtil.mMainHandler.post { manager.dismiss() }
        }
    }
}
