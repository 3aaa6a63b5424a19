/*
 * Process-wide cache of lazily computed UI values and of the theme state. appLabelHeight and
 * allIconBgCache are computed on the first read while null and kept until clear() resets both. The
 * theme flag is read from the system configuration on the first isColorOSTheme() call or through
 * initColorOSTheme. Whenever the flag is found or set to false, icon conversion is initialized for
 * the current user.
 */
package com.oplus.rom.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.oplus.compat.app.ActivityManagerNative
import com.oplus.compat.content.res.ConfigurationNative
import com.oplus.compat.os.UserHandleNative
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.theme.OplusConvertIcon

object DataCache {
    const val TAG = "DataCache"

    //测量出的标签高度额外增加的缓冲值
    private const val DEFAULT_LABEL_HEIGHT_BUFFER = 5
    private const val DEFAULT_LINE_SPACE_MULTIPLIER = 1f

    private var isColorOSTheme: Boolean? = null

    var appLabelHeight: Int? = null
        get() {
            if (field == null) {
                val leastHeight = ResourceUtil.getDimension(R.dimen.user_panel_item_label_height)
                // The minimum is stored before measuring, so if runInCatch swallows a failure the
                // getter still returns the resource height.
                field = leastHeight

                runInCatch {
                    // 用两行标签实际测量高度，结果不小于默认高度
                    val tv = TextView(App.sContext)
                    val width = ResourceUtil.getDimension(R.dimen.user_panel_item_width)
                    tv.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // setLines(2) makes the view exactly two lines tall, so the text only supplies
                    // font metrics, not the line count.
                    tv.setLines(2)
                    val lineSpaceExtra = ResourceUtil.getDimension(R.dimen.label_line_space_extra).toFloat()
                    tv.setLineSpacing(lineSpaceExtra, DEFAULT_LINE_SPACE_MULTIPLIER)
                    tv.ellipsize = TextUtils.TruncateAt.END
                    DebugLog.d(TAG, "labelHeight textSize default ${tv.textSize}")
                    val textSize = ResourceUtil.getDimension(R.dimen.coloros_ep_label_font_size).toFloat()
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    DebugLog.d(TAG, "labelHeight textSize ${tv.textSize}")
                    tv.setText(R.string.split_no_support_sidebar)
                    tv.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(WindowUtil.getScreenSize().second.toInt(), View.MeasureSpec.AT_MOST)
                    )
                    val measuredHeight = tv.measuredHeight + DEFAULT_LABEL_HEIGHT_BUFFER
                    // Measured 40 plus 5 gives 45; with leastHeight 48 the result is 48, while a
                    // 60 measurement yields 65.
                    appLabelHeight = measuredHeight.coerceAtLeast(leastHeight)
                    DebugLog.d(TAG, "measuredHeight = $measuredHeight, leastHeight = $leastHeight, final labelHeight = $appLabelHeight")
                }
            }
            return field
        }

    var allIconBgCache: Bitmap? = null
        get() {
            if (field == null) {
                // Square bitmap of the folder background at the entry icon width, built once and
                // reused until clear().
                field = drawable2Bitmap(
                    ResourceUtil.getDrawable(R.drawable.ic_user_panel_app_folder_bg),
                    App.sContext.resources.getDimensionPixelSize(R.dimen.coloros_ep_entry_icon_width)
                )
            }
            return field
        }

    /**
     * Stretches the drawable over a size-by-size ARGB_8888 bitmap; createBitmap rejects a size of
     * zero or less.
     */
    private fun drawable2Bitmap(drawable: Drawable, size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 更新是否为colorOs主题
     */
    @JvmStatic
    fun changeColorOSTheme(color: Boolean) {
        DebugLog.d(TAG, "changeColorOSTheme $color $isColorOSTheme")
        // Icon conversion is set up before the flag changes, and only when the theme is switched
        // to false.
        if (!color) {
            initConvertIconForUser()
        }
        isColorOSTheme = color
    }

    /**
     * 初始化是否为colorOs主题
     */
    @JvmStatic
    fun initColorOSTheme() {
        DebugLog.d(TAG, "initColorOSTheme")
        try {
            isColorOSTheme = null
            // True only when bit 16 of the theme-changed flags is clear: flags 0x10 give false,
            // 0x20 give true.
            isColorOSTheme =
                    (ConfigurationNative.getThemeChangedFlags(ActivityManagerNative.getConfiguration()) and COLOROS_THEME_FLAG_HELPER) == 0L
        } catch (ex: Exception) {
            // Any failure reading the configuration defaults to true, which skips icon conversion.
            isColorOSTheme = true
            DebugLog.e(TAG, "init", ex)
        }
        if (isColorOSTheme == false) {
            initConvertIconForUser()
        }
    }

    /**
     * 为当前用户初始化图标转换
     */
    @JvmStatic
    private fun initConvertIconForUser() {
        try {
            DebugLog.d(TAG, "initConvertIconForUser start ${System.currentTimeMillis()}")
            // Errors here are logged and swallowed, so theme initialization continues.
            val myUserId = UserHandleNative.myUserId()
            OplusConvertIcon.initConvertIconForUser(App.sContext.resources, myUserId)
            DebugLog.d(TAG, "initConvertIconForUser end ${System.currentTimeMillis()}")
        } catch (e: Exception) {
            DebugLog.e(TAG, "init, myUserId error", e)
        }
    }

    @JvmStatic
    fun isColorOSTheme(): Boolean {
        if (isColorOSTheme == null) {
            initColorOSTheme()
        }
        // Returns true if the flag is still null.
        return isColorOSTheme ?: true
    }

    //colorOs主题标志
    private const val COLOROS_THEME_FLAG_HELPER = 16L


    /**
     * The theme flag is not reset; both caches are rebuilt on their next read.
     */
    fun clear() {
        appLabelHeight = null
        allIconBgCache = null
    }
}
