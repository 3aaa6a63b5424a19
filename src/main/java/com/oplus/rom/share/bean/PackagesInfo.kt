/*
 * Groups one package's components with its sort scores and resolves its display label through a
 * context.
 */
package com.oplus.rom.share.bean

import android.content.Context

import com.oplus.rom.ailoop.R
import com.oplus.rom.utils.EdgePanelUtils

import java.util.ArrayList

data class PackagesInfo(
    var mPkgName: String = "",
    var mLabel: String = "",
    var uid: Int = 0,
    var apptype: Int = 0,
    var aiSort: Double = 0.0,
    var weight: Double = 0.0,
    var sysSort: Int = 0,
    var settingSort: Double = 0.0,
    var defaultSort: Double = 0.0,

    var mCompInfoList: ArrayList<ComponentInfo>? = ArrayList(),
    var isCloned: Boolean = false
) {

    /**
     * Does nothing once mCompInfoList has been set to null.
     */
    fun addCompInfoList(componentInfo: ComponentInfo) {
        mCompInfoList?.add(componentInfo)
    }

    /**
     * Returns the same list as mCompInfoList, not a copy, so edits show in both.
     */
    val compInfoList: ArrayList<ComponentInfo>?
        get() = mCompInfoList

    fun getPackageName(): String? {
        return mPkgName
    }

    // The smart sidebar is labelled with the transfer dock title instead of its app name
    fun getMyLabel(mContext: Context): String? {
        // Any other package, cloned or not, is named through EdgePanelUtils.
        return if ("com.coloros.smartsidebar" == mPkgName) mContext.getString(R.string.coloros_ep_settings_transfer_dock_function_title)
        else EdgePanelUtils.getAppName(mContext, mPkgName, isCloned)
    }

}
