/*
 * Holds shared string tags, timings, panel close types, window visibility states and layout
 * fractions as compile-time constants, plus one helper that classifies checkbox tags.
 */
package com.oplus.rom.utils

import kotlin.jvm.JvmStatic

object Constants {
    const val EMPTY_STRING = ""
    const val SPACE_STRING = " "
    const val TAG_CHANGE_LINE = "\n"
    /**
     * isCheckSplit matches only the checked and unchecked tags, not the line-break tag below.
     */
    const val SP_HTML_TAG_CHECKED = "k"
    const val SP_HTML_TAG_UN_CHECKED = "uk"
    const val SP_HTML_TAG_BR_CHECK_BOX = "n"
    /**
     * API level 29, which is Android 10.
     */
    const val SDK_VERSION_Q = 29

    const val UI_SERVICE_CLASS = "com.oplus.rom.UIService"
    const val GC_SERVICE_CLASS = "com.oplus.smartsidebar.gc.GCCodeService"

    const val SPLASH_SCREEN_STYLE_ICON = 1


    const val FROM_PACKAGE_NAME = "from_package"
    const val UPDATE_WINDOW_BINDER_DELAY = 150L

    const val EDGE_PANEL_CLOSE_DURATION = 300L

    /**
     * Close types are plain int codes, so a new type needs a number not already used here.
     */
    const val PANEL_CLOSE_TYPE_COMMON = 0
    const val PANEL_CLOSE_TYPE_OPEN_APP = 1
    const val PANEL_CLOSE_TYPE_NOANIMATION = 2
    const val PANEL_CLOSE_TYPE_ALLAPP_CLICK = 3
    const val PANEL_CLOSE_TYPE_EDIT_SETTING = 4

    //窗口可见性监听
    const val FLOAT_BAR_SHOWING = 0
    const val DIS = 2
    const val EDGE_PANEL_PREPARE_DRAGGING = 4
    const val EDGE_PANEL_DRAGGING = 5
    const val EDGE_PANEL_DRAGGING_BACK_ANIMATING = 6
    const val EDGE_PANEL_SHOWING = 7
    const val EDIT_PANEL_SHOWING = 8
    const val ALL_APP_DIALOG_SHOWING = 9

    const val NORMAL = 1.0f
    const val ANIMATION_SCALE = 0.34f


    /**
     * Fraction of the screen per side. For example, 0.13 of a 2400-pixel height allows 312 pixels
     * of travel at the top and at the bottom.
     */
    const val TOP_AND_BOTTOM_LIMIT_PERCENT = 0.13f //浮窗上下可以移动的距离百分比 单边
    const val DIALOG_WIDTH_PERCENT_IN_FLIP_LAND = 0.7 //dialog在折叠屏横屏时宽度占当前屏幕的比

    //是否是勾选框标签
    @JvmStatic
    fun isCheckSplit(tag: String): Boolean {
        // An exact, case-sensitive comparison. Any other tag, including an empty one, returns
        // false.
        return SP_HTML_TAG_CHECKED == tag || SP_HTML_TAG_UN_CHECKED == tag
    }

    const val EMPTY_IMG_SCALE = 1f
    const val EMPTY_IMG_LAND_SCALE = 0.6f
    const val EMPTY_ANIMATION_LAND_SCALE = 0.2f
    const val SLIDE_GESTURE_PERCENT = 0.05F
    const val SLIDE_BOTTOM_PERCENT = 0.55F
    const val SCALE = .9f

}
