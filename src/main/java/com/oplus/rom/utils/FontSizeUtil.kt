/*
 * Applies COUI font-size adaptation to text views, with level 2 for normal text and level 4 for
 * titles. A null view is ignored.
 */
package com.oplus.rom.utils

import android.widget.TextView
import com.coui.appcompat.textutil.COUIChangeTextUtil

/**
 * 字号工具类
 */
object FontSizeUtil {
    /**
     * 普通文本适配 （两级字号）
     */
    @JvmStatic
    fun adaptNormalFontSize(textView: TextView?) {
        textView ?: return
        COUIChangeTextUtil.adaptFontSize(
            textView,
            2
        )
    }

    /**
     * 标题文本适配 （四级字号）
     */
    @JvmStatic
    fun adaptTitleFontSize(textView: TextView?) {
        textView ?: return
        COUIChangeTextUtil.adaptFontSize(
            textView,
            4
        )
    }
}
