/*
 * ScrollView that keeps its bottom fading edge but never draws the top one.
 */
package com.oplus.rom.panelview.transferdock.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class BottomFadingEdgeScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    /**
     * Zero strength means no top fade at any scroll position.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }

}
