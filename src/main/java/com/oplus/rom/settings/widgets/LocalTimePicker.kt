package com.oplus.rom.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.coui.appcompat.picker.COUITimeLimitPicker

/**
 * The push-time picker of the summary settings: a COUITimeLimitPicker that also reports when a
 * touch on its wheels ends.
 */
class LocalTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : COUITimeLimitPicker(context, attrs, defStyleAttr) {

    interface OnTouchEndListener {
        fun onTouchEnd(picker: LocalTimePicker)
    }

    private var mOnTouchEndListener: OnTouchEndListener? = null

    fun setOnTouchEndListener(listener: OnTouchEndListener?) {
        mOnTouchEndListener = listener
    }

    /**
     * Shows or hides the text labels beside the wheels.
     */
    fun setTextVisibility(visible: Boolean) {
        children.filterIsInstance<TextView>().forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            mOnTouchEndListener?.onTouchEnd(this)
        }
        return handled
    }
}
