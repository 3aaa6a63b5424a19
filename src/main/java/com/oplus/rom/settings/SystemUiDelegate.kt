/*
 * Turns on dark status bar icons for a dialog or activity window when statusType is 1 and the OS
 * version code allows it, adding the window flag that lets it draw the system bar backgrounds.
 */
package com.oplus.rom.settings

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import com.coui.appcompat.version.COUIVersionUtil

object SystemUiDelegate {

    fun setStatusBarTint(dialog: Dialog, statusType: Int) {
        val apiVer = COUIVersionUtil.getOSVersionCode()
        if (apiVer < 6 || statusType != 1) {
            return
        }
        val decor = dialog.window!!.decorView
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var ui = decor.systemUiVisibility
        // OR keeps the visibility flags already set and only adds the light status bar flag.
        ui = ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decor.systemUiVisibility = ui
    }

    fun setStatusBarTint(activity: Activity, statusType: Int) {
        val apiVer = COUIVersionUtil.getOSVersionCode()
        // Unlike the dialog variant, version code 0 passes here as well; for example, 0 continues
        // and 5 returns.
        if ((apiVer < 6 && apiVer != 0) || statusType != 1) {
            return
        }
        val decor = activity.window.decorView
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        var ui = decor.systemUiVisibility
        ui = ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decor.systemUiVisibility = ui
    }
}
