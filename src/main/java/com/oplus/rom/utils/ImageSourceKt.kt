@file:JvmName("ImageSourceKt")

package com.oplus.rom.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * 图片处理
 */

/**
 * 由[ByteArray]转成[Bitmap]
 * @receiver ByteArray
 * @return Bitmap, or null when the bytes are not a decodable image
 */
fun ByteArray.toBitmap(): Bitmap? {
    // Decodes the whole array from offset 0.
    return BitmapFactory.decodeByteArray(this, 0, this.size)
}

/**
 * 由[ByteArray]转成[Drawable]
 * @receiver ByteArray
 * @param context Context
 * @return Drawable
 */
fun ByteArray.toDrawable(context: Context): Drawable {
    // Wrapping with the resources sets the drawable's density to the display density.
    return BitmapDrawable(context.resources, toBitmap())
}
