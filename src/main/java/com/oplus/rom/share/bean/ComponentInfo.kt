package com.oplus.rom.share.bean

import android.content.ComponentName
import android.content.Context
import android.content.pm.ResolveInfo

import com.oplus.rom.App
import com.oplus.rom.circlemenuview.FloatingUtils

/**
 * Reads its label from resolveInfo through the application context, ignoring appLabel. An item
 * without one (the second level's back item) keeps the stored mLabel.
 */
data class ComponentInfo(
    var mPkgName: String = "",
    var mIntent: String = "",
    var mLabel: String = "",
    var mCompName: ComponentName? = null,
    var appLabel: String = "",
    var resolveInfo: ResolveInfo? = null,
    var uid: Int = 0,
    var isCloned: Boolean = false
) {

    val label: String?
        get() = if (resolveInfo == null) mLabel else FloatingUtils.getActivityLabel(App.sContext, resolveInfo)

}
