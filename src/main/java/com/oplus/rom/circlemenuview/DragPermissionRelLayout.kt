/*
 * Relative layout shown through WindowManager that removes itself on the back key and passes every
 * drag event on to skipPermissionDragListener.
 */
package com.oplus.rom.circlemenuview

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.RelativeLayout
import com.oplus.rom.App
import com.oplus.rom.utils.DebugLog

class DragPermissionRelLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    var skipPermissionDragListener: DragListener? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handled = super.dispatchKeyEvent(event)
        // The back key removes this view through the window manager and is reported as handled,
        // whatever super returned.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            val windManager = App.sContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windManager.removeView(this)
            return true
        }
        return handled
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        return try {
            val handled = super.onDragEvent(event)
            skipPermissionDragListener?.onDragEvent(this, event)
            handled
        } catch (throwable: Throwable) {
            DebugLog.d("DragPermissionRelLayout", " Exception : ${throwable.message}")
            false
        }
    }
}
