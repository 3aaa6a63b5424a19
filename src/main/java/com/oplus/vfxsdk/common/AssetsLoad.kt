/*
 * Loads images from the app's assets and compresses them into ETC1 textures. The file-name
 * overload decodes the asset through loadBitmap and hands the bitmap to the bitmap overload. That
 * overload flattens the bitmap into tightly packed 3-byte RGB, copies it into a native-order
 * direct buffer and passes it to ETC1Util.compressTexture.
 */
package com.oplus.vfxsdk.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.ETC1Util
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class AssetsLoad {

    companion object{

        /**
         * The context parameter is not read. Each pixel becomes three bytes, so a 4x2 bitmap gives
         * a 24-byte array.
         */
        fun loadETC1Texture(context: Context, bitmap: Bitmap): ETC1Util.ETC1Texture? {
            val width = bitmap.width
            val height = bitmap.height
            val components = 3
            val bytesPerComponent = 1
            val bytesPerPixel = components * bytesPerComponent
            val inSize  = width * height
            val pixels = IntArray(inSize)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

            val imageData = ByteArray(width * height * components)
            var outIndex = 0
            for (i in 0 until inSize) {
                val pixel: Int = pixels[i]
                // Bitmap.getPixels() packs pixels as ARGB, while ETC1Util expects
                // packed RGB, so the alpha channel is dropped.
                val r: Int = pixel shr 16 and 0xff
                val g = pixel shr 8 and 0xff
                val b = pixel shr 0 and 0xff
                imageData[outIndex] = r.toByte()
                imageData[outIndex + 1] = g.toByte()
                imageData[outIndex + 2] = b.toByte()
                outIndex += components
            }

            // The buffer is rewound to position 0 after put so compression reads from the first
            // byte. Pixel size is 3 and row stride is 3 * width, so the stride is 12 for a width
            // of 4.
            return ETC1Util.compressTexture(
                ByteBuffer.allocateDirect(imageData.size).order(ByteOrder.nativeOrder())
                    .put(imageData).position(0) as Buffer, width, height,
                bytesPerPixel, bytesPerPixel
                            * width
            )
        }



        @Throws(IOException::class)
        fun loadETC1Texture(context: Context, fileName: String): ETC1Util.ETC1Texture? {
            // Throws NullPointerException if the asset cannot be decoded and loadBitmap returns
            // null.
            return loadETC1Texture(context, loadBitmap(context, fileName)!!)
        }

        @Throws(IOException::class)
        fun loadBitmap(context: Context,fileName:String): Bitmap? {
            val bitmap: Bitmap?
            try {
                val inputStream = context.getAssets().open(fileName)
                bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
            } catch (e: IOException) {
                // The failure is rethrown as a new IOException with the original as its cause.
                throw IOException(e)
            }
            return bitmap
        }
    }

}
