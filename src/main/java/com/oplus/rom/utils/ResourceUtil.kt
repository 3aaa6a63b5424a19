/*
 * Reads strings, colors, dimensions, drawables and plurals from the application context. It also
 * derives screen-shape checks from the rotation, fold state and tablet flag that
 * SurfaceConfigurationUtil reports. These checks combine into small-portrait and compact-landscape
 * tests, and both tests exclude unfolded and tablet screens. A placeholder bitmap is drawn once
 * and then cached for every later caller.
 */
package com.oplus.rom.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.provider.Settings
import com.coui.responsiveui.config.UIConfig
import com.oplus.rom.App
import com.oplus.rom.ailoop.R

/**
 * 资源相关
 */
class ResourceUtil {
    companion object {

        private const val TAG = "ResourceUtil"

        const val HIDE_NAVIGATION_BAR = "hide_navigationbar_enable"
        const val MANUAL_HIDE_NAVIGATION_BAR = "manual_hide_navigationbar"

        fun getString(stringId: Int): String {
            return App.sContext.resources.getString(stringId)
        }

        fun getString(stringId: Int, vararg placeholder: Any): String =
            App.sContext.resources.getString(stringId, *placeholder)

        fun getColor(dimen: Int): Int {
            return App.sContext.resources.getColor(dimen, App.sContext.theme)
        }

        val rotation: Int
            get() = SurfaceConfigurationUtil.getRotation()

        val isPortrait: Boolean
            get() {
                // Rotation values 0 and 2 count as portrait; any other value, such as 1 or 3,
                // counts as landscape.
                return rotation == 0 || rotation == 2
            }

        fun isTablet(): Boolean {
            return SurfaceConfigurationUtil.isTablet()
        }

        /**
         * 是否是小屏的竖屏状态，包括单屏竖屏和折叠屏外屏的竖屏状态，都是小屏的竖屏状态
         */
        fun isSmallPortrait(): Boolean {
            return isPortrait && !isFoldScreenExpandStatus() && !isTablet()
        }

        /**
         * 是否是非大屏的横屏
         */
        fun isCompatLandScape(): Boolean {
            return !isFoldScreenExpandStatus() && !isPortrait && !isTablet()
        }

        /**
         * 是否是折叠屏的内屏的展开状态
         */
        fun isFoldScreenExpandStatus(): Boolean {
            return UIConfig.Status.UNFOLD == SurfaceConfigurationUtil.getFoldState()
        }

        fun getDimension(dimen: Int): Int {
            // Truncates the float size, so 12.7 px becomes 12.
            return App.sContext.resources.getDimension(dimen).toInt()
        }

        fun getDrawable(drawableId: Int): Drawable {
            return App.sContext.resources.getDrawable(drawableId, App.sContext.theme)
        }

        fun getQuantityString(stringId: Int, count: Int): String {
            // count is both the plural selector and the format argument, so 3 picks the plural
            // form for 3 and fills its placeholder with 3.
            return App.sContext.resources.getQuantityString(stringId, count, count)
        }

        // 是否显示底部导航栏
        private fun isNavigationBarShow(context: Context): Boolean {
            // Both settings default to 0 when absent. The result is true when the
            // HIDE_NAVIGATION_BAR value is 0, or when it is 1 and MANUAL_HIDE_NAVIGATION_BAR is 0.
            // So (1, 1) or (2, 0) gives false.
            val showNavigationBar = Settings.Secure.getInt(
                    context.contentResolver, HIDE_NAVIGATION_BAR, 0
                )
            val hideNavigationBar = Settings.Secure.getInt(
                    context.contentResolver, MANUAL_HIDE_NAVIGATION_BAR, 0
                )
            // 满足两个阈值就算有底部导航栏
            return showNavigationBar == 0 || (showNavigationBar == 1 && hideNavigationBar == 0)
        }

        val placeHolderId: Int
            get() {
                return R.drawable.coloros_app_placeholder
            }

        private var PLACE_HOLDER: Bitmap? = null

        val bitmapPlaceHolder: Bitmap
            /**
             * 获取默认的同步加载的卡片缩略图
             */
            get() {
                if (PLACE_HOLDER == null) {
                    // Checked again under the companion's lock so that two first callers do not
                    // both draw a bitmap.
                    synchronized(this) {
                        if (PLACE_HOLDER == null) {
                            //先获取一个默认
                            val defaultDrawable = getDrawable(placeHolderId)
                            //按原始尺寸绘制
                            defaultDrawable.setBounds(
                                0, 0, defaultDrawable.intrinsicWidth, defaultDrawable.intrinsicHeight
                            )
                            // The bitmap takes the drawable's intrinsic size and is kept for the
                            // life of the process, so later theme or resource changes do not reach
                            // it.
                            val bitmap = Bitmap.createBitmap(
                                defaultDrawable.intrinsicWidth,
                                defaultDrawable.intrinsicHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            defaultDrawable.draw(canvas)
                            PLACE_HOLDER = bitmap
                        }
                    }
                }
                return PLACE_HOLDER!!
            }
    }
}
