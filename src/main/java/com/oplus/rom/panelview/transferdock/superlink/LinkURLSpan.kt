/*
 * Extends URLSpan so that linked text can be dimmed when it belongs to a checked checkbox item.
 * Callers set the state with setCheckSpanState before the text is drawn. updateDrawState then
 * repaints the link in the paint's own link color with the chosen alpha, and always underlines it.
 */
package com.oplus.rom.panelview.transferdock.superlink

import android.graphics.Color
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

open class LinkURLSpan(url: String) : URLSpan(url) {
    private var isCheckSpan = false
    private var isChecked = false

    companion object {
        private const val TAG = "LinkURLSpan"
        const val ALPHA_TEXT_STATE_NORMAL = 255
        /**
         * 255 * 0.3 = 76.5, which toInt truncates to 76.
         */
        const val ALPHA_TEXT_STATE_CHECKED = (ALPHA_TEXT_STATE_NORMAL * 0.3).toInt()
    }

    /**
     * set current span checkbox item state
     * @param isCheckSpan hasCheckbox or not
     * @param isChecked checkbox state
     */
    fun setCheckSpanState(isCheckSpan: Boolean, isChecked: Boolean) {
        this.isCheckSpan = isCheckSpan
        this.isChecked = isChecked
    }

    open fun onClickUrl(view: View, offsetX: Float, offsetY: Float) {
        super.onClick(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Dims only when the span has a checkbox and that checkbox is checked; if either flag is
        // false, the text keeps full alpha.
        val alphaState = if (isCheckSpan && isChecked) {
            ALPHA_TEXT_STATE_CHECKED
        } else {
            ALPHA_TEXT_STATE_NORMAL
        }
        val r = Color.red(ds.linkColor)
        val g = Color.green(ds.linkColor)
        val b = Color.blue(ds.linkColor)
        ds.color = Color.argb(alphaState, r, g, b)
        ds.isUnderlineText = true
    }
}
