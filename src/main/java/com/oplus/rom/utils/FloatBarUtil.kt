/*
 * Converts the float bar's vertical position between pixels and fractions of screen height, and
 * supplies its default sizes. Positions are clamped between a top limit of status bar height plus
 * 5% of the screen and a bottom limit of status bar height plus 55% of the screen. The status bar
 * height is read once, when the object is first used, but the screen height is read again on every
 * call.
 */
package com.oplus.rom.utils

import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import kotlin.math.roundToInt

object FloatBarUtil {
    private const val TAG = "FloatBarUtil"

    const val MAXVALUE = 100
    const val MINVALUE = 0

    private const val BASIC_PERCENT = 0.01

    private const val DEFAULT_PERCENT = 0.15
    private const val MAX_PERCENT = 0.2

    private val statusBarHeight = StatusBarUtils.getStatusBarHeight(App.sContext)

    const val POSITION_RIGHT = 0
    const val POSITION_LEFT = 1

    private val MIN_SIZE = ResourceUtil.getDimension(R.dimen.coloros_ep_floatbar_min_height)
    private val LANDSCAPE_VERTICAL_TOP_POS = ResourceUtil.getDimension(R.dimen.coloros_ep_floatbar_land_top_pos)
    private val DEFAULT_SIZE_PERMANENT_MODE = ResourceUtil.getDimension(R.dimen.coloros_ep_floatbar_height)

    @JvmStatic
    fun pxPos2percent(px: Int): Float {
        return px.toFloat() / WindowUtil.getScreenHeight()
    }

    @JvmStatic
    private fun getCompatLandScapeVerticalPos(): Int {
        val pos = LANDSCAPE_VERTICAL_TOP_POS + statusBarHeight
        DebugLog.d(TAG, "getCompatLandScapeVerticalPos ==$pos")
        return pos
    }

    /**
     * 屏幕适配的 floatbar位置
     */
    @JvmStatic
    fun getStableVerticalPos(): Int {
        // With a 2400 px screen and an 80 px status bar, this gives 80 + 120 = 200.
        val pos = statusBarHeight + (WindowUtil.getScreenHeight() * 0.05f).toInt()
        DebugLog.d(TAG, "getStableVerticalPos ==$pos")
        return pos
    }

    /**
     * 转化为0-1的百分比
     */
    @JvmStatic
    fun getStableYPercent(): Float {
        // With the same numbers, this gives 200 / 2400 ≈ 0.083.
        return getPositionTopLimit() / WindowUtil.getScreenHeight().toFloat()
    }

    @JvmStatic
    fun getDefaultHideModeSize(): Int {
        // A 2400 px screen gives 360 px.
        return (WindowUtil.getScreenHeight() * DEFAULT_PERCENT).toInt()
    }

    @JvmStatic
    fun getDefaultPermanentModeSize(): Int {
        return DEFAULT_SIZE_PERMANENT_MODE
    }

    /**
     * 百分比转实际值
     */
    @JvmStatic
    fun percentPos2Px(percent: Float): Int {
        // With a 2400 px screen, 0.9 gives 2160, which is clamped to the bottom limit; 0.02 gives
        // 48, which is raised to the top limit.
        return (percent * WindowUtil.getScreenHeight()).coerceIn(getPositionTopLimit().toFloat(),
                getPositionBottomLimit().toFloat()).roundToInt()
    }

    /**
     * 上下滑动距离[理论最小top值,理论最大bottom值]
     */
    @JvmStatic
    fun getPositionTopLimit(): Int {
        val value = getStableVerticalPos()
        return value
    }

    @JvmStatic
    fun getPositionBottomLimit(): Int {
        // A 2400 px screen with an 80 px status bar gives 1320 + 80 = 1400.
        val bottomLimit = (WindowUtil.getScreenHeight() * 0.55f).toInt() + statusBarHeight
        DebugLog.d(TAG, "getPositionBottomLimit bottomLimit == $bottomLimit")
        return bottomLimit
    }
}
