/*
 * Follows the same flow as InitHotViewDismissCheck: it fills the manager's package list from the
 * given or current clip. It then posts dismiss to the main thread unless that list has entries.
 */
package com.oplus.rom.circlemenuview

import android.content.ClipData
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.ThreadUtil

class ShowFloatingViewDismissCheck(
    private val clipData: ClipData?,
    private val manager: FloatingManager
) : () -> Unit {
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
        // isNullOrEmpty already covers the null test, so this returns early only when the list
        // holds at least one entry.
        if (manager.mPackageInfoList != null && !manager.mPackageInfoList.isNullOrEmpty()) {
            return
        }
        DebugLog.d("FloatingManager", " mFloatingView  dismiss")
        ThreadUtil.mMainHandler.post { manager.dismiss() }
    }
}
