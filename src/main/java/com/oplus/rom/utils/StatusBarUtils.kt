/*
 * Sets the look of the status and navigation bars for an activity, and reports bar and app bar
 * heights in pixels. Both setStatusBarTransparentAndBlackFont overloads follow one flow: reset the
 * decor flags to a full-screen layout, make the status bar transparent, then, on qualifying OS
 * version codes, choose light or dark bar icons from night mode and a boolean resource. Heights
 * come from platform dimension resources looked up by name. The gesture check reads the secure
 * navigation_mode setting through the application context.
 */
package com.oplus.rom.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import com.coui.appcompat.contextutil.COUIContextUtil
import com.coui.appcompat.darkmode.COUIDarkModeUtil
import com.coui.appcompat.panel.COUINavigationBarUtil
import com.coui.appcompat.version.COUIVersionUtil
import com.oplus.rom.App
import com.oplus.rom.ailoop.R

object StatusBarUtils {

    /**
     * Secure settings key read by isGestureNavMode, whose value must equal FULLY_GESTURAL.
     */
    const val NAVIGATION_MODE = "navigation_mode"

    // fully gesture mode.
    const val FULLY_GESTURAL = 2

    @JvmStatic
    fun setStatusBarTransparentAndBlackFont(mActivity: Activity) {
        //设置全透明状态栏、字体颜色为黑色
        val window = mActivity.window
        val decorView = mActivity.window.decorView

        // Plain assignment replaces every earlier system UI flag, so the value read back below
        // holds only the full-screen layout flag.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        //预留将状态栏设置为透明
        window.statusBarColor = Color.TRANSPARENT
        var systemUi = decorView.systemUiVisibility
        val version = COUIVersionUtil.getOSVersionCode()
        val isBlackStatus = mActivity.resources.getBoolean(R.bool.is_status_white)
        // On other version codes the transparent color and full-screen layout stay, but no icon
        // flags change.
        if (version >= 6 || version == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Night mode clears both light-bar flags so that the icons stay light. Otherwise a
            // false is_status_white value requests dark status bar icons, and a true value only
            // adds the stable layout flag.
            if (COUIDarkModeUtil.isNightMode(mActivity)) {
                systemUi =
                    systemUi and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                systemUi = systemUi and (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
            } else {
                systemUi = if (!isBlackStatus) {
                    systemUi or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    systemUi or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
            decorView.systemUiVisibility = systemUi
        }
    }

    /**
     * Same flow as the one-argument overload, plus a navigation bar color resolved from the given
     * color resource.
     */
    @JvmStatic
    fun setStatusBarTransparentAndBlackFont(mActivity: Activity, @ColorRes navigationColor: Int) {
        //设置全透明状态栏、字体颜色为黑色
        val window = mActivity.window
        val decorView = mActivity.window.decorView

        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        //预留将状态栏设置为透明
        window.statusBarColor = Color.TRANSPARENT

        // 预留将导航栏设置为指定颜色
        window.navigationBarColor = COUIContextUtil.getColor(mActivity, navigationColor)

        var systemUi = decorView.systemUiVisibility
        val version = COUIVersionUtil.getOSVersionCode()
        val isBlackStatus = mActivity.resources.getBoolean(R.bool.is_status_white)
        if (version >= 6 || version == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (COUIDarkModeUtil.isNightMode(mActivity)) {
                systemUi =
                    systemUi and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                systemUi = systemUi and (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
            } else {
                systemUi = if (!isBlackStatus) {
                    systemUi or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    systemUi or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
            decorView.systemUiVisibility = systemUi
        }
    }

    /**
     * 获取 AppBar 的高度
     *
     * @return AppBar的高度 = 状态栏高度 + Toolbar高度 + 底部分割线背景高度
     */
    @JvmStatic
    fun getAppBarHeight(context: Context?): Int {
        // A null context gives 0. Example: a 96 px status bar, a 168 px toolbar_height and a 3 px
        // divider_background_height give 96 + 168 + 3 = 267.
        if (context == null) {
            return 0
        }
        return getStatusBarHeight(context) + context.resources.getDimensionPixelOffset(R.dimen.toolbar_height) + context.resources.getDimensionPixelOffset(
            R.dimen.divider_background_height
        )
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // getIdentifier returns 0 when the platform has no such dimension, which leaves the height
        // at 0. The result is the configured size whether or not the bar is shown.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        var height = 0
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        DebugLog.d("BarUtil", "navi bar height:$height")
        return height
    }

    @JvmStatic
    fun getRealNavigationBarHeight(context: Context?): Int {
        // Gives 0 while the library reports the bar as hidden, so callers pad only for a visible
        // bar.
        return if (COUINavigationBarUtil.isNavigationBarShow(context)) {
            DebugLog.d("BarUtil", "get real navi bar height.")
            getNavigationBarHeight(context!!)
        } else {
            0
        }
    }

    /**
     * Returns the status bar height.
     *
     * @param context The context.
     * @return The status bar height.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context, showLog: Boolean = true): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var height = 0
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        if (showLog) {
            DebugLog.d("BarUtil", "status bar height:$height")
        }
        return height
    }

    @JvmStatic
    fun hideStatusBar(view: View, flag: Boolean) {
        // Both branches replace the view's whole flag set, so layout flags set by the methods
        // above are dropped. A false flag sets the flags to 0.
        if (flag) {
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    @JvmStatic
    fun isGestureNavMode(): Boolean {
        // Reads through App.sContext rather than a caller's context. A missing setting counts as
        // 0, which is not gesture mode.
        return Settings.Secure.getInt(
            App.sContext.contentResolver,
            NAVIGATION_MODE,
            0
        ) == FULLY_GESTURAL
    }

    @JvmStatic
    fun setTransparentNavigationBar(mActivity: Activity) {
        if (isGestureNavMode()) {
            val window = mActivity.window
            val decorView = window.decorView
            // Turning off enforced contrast stops the system from drawing a scrim over the
            // transparent bar. The layout flag is ORed in so that existing flags survive, and
            // content can then lay out behind the navigation bar.
            window.isNavigationBarContrastEnforced = false

            //将导航栏设置为透明
            window.navigationBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }
}
