/*
 * Callback that is handed a possibly null Canvas to draw into.
 */
package com.oplus.vfxsdk.naive.coe.api

import android.graphics.Canvas

interface IDrawCanvas {
    fun drawCanvas(canvas: Canvas?)
}
