package com.oplus.aiunit.meowai.client

import android.graphics.Bitmap

/**
 * Gives "(width, height, config)", e.g. "(1080, 1920, ARGB_8888)".
 */
fun Bitmap.toSimpleString(): String {
    return "(" + width + ", " + height + ", " + config + ")"
}
