/*
 * Reads a nullable view's height, giving 0 without a view. Writes go through the layout params,
 * which are reassigned so the view lays itself out again.
 */
package com.oplus.rom.utils

import android.view.View

/**
 * 读写view高度的包装类
 */
data class HeightView(private val view: View?) {
    var height: Int
        get() {
            return view?.height ?: 0
        }
        set(value) {
            view?.let {
                val l = view.layoutParams
                l.height = value
                view.layoutParams = l
            }
        }

}
