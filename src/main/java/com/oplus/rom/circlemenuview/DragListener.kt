/*
 * Callback receiving drag events together with the view that got them.
 */
package com.oplus.rom.circlemenuview

import android.view.DragEvent
import android.view.View

interface DragListener {
    fun onDragEvent(v: View, event: DragEvent?)
}
