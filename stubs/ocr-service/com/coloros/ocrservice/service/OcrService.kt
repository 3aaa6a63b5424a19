// Stand-in for the OCR service (package com.coloros.ocrservice), another program: answers by plain image rules,
// no models; nothing is read as text.
package com.coloros.ocrservice.service

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.os.IBinder
import com.coloros.ocrservice.IClassifyEngine
import com.coloros.ocrservice.IClassifyObserver
import com.coloros.ocrservice.IDetEngine
import com.coloros.ocrservice.IDetObserver
import com.coloros.ocrservice.IOcrEngine
import com.coloros.ocrservice.IOcrObserver
import com.coloros.ocrservice.IOcrService
import com.coloros.ocrservice.IPaddleEngine
import com.coloros.ocrservice.IPaddleObserver
import com.oplus.ocrservice.ClassifyLabel
import com.oplus.ocrservice.DetResult
import com.oplus.ocrservice.OcrResult
import com.oplus.ocrservice.PaddleResult

/**
 * The OCR service at [COMPONENT]. Its engines find the box of the "ink" (pixels far from the image's mean
 * brightness): OCR gives it as one unread line, predict and det as the region; classify labels the image by its
 * mean colour (red 0, green 1, blue 2, gray 3).
 */
class OcrService : Service() {
    override fun onBind(intent: Intent?): IBinder = Engines()

    class Engines : IOcrService.Stub() {
        override fun generateOcrEngine(name: String): IOcrEngine = object : IOcrEngine.Stub() {
            override fun ocr(image: Bitmap, language: Int, needLineResults: Boolean, observer: IOcrObserver) =
                observer.onResult(ocr(image))
            override fun ocrWithPriority(image: Bitmap, language: Int, needLineResults: Boolean, observer: IOcrObserver) =
                observer.onResult(ocr(image))
            override fun ocrWithPath(path: String, language: Int, needLineResults: Boolean, observer: IOcrObserver) =
                load(path)?.let { observer.onResult(ocr(it)) } ?: observer.onError(ERROR_NO_IMAGE, path)
            override fun ocrPathWithPriority(path: String, language: Int, needLineResults: Boolean, observer: IOcrObserver) =
                ocrWithPath(path, language, needLineResults, observer)
            override fun getModelVersion() = VERSION
        }

        override fun generateClassifyEngine(name: String): IClassifyEngine = object : IClassifyEngine.Stub() {
            override fun classifyImageBlocking(image: Bitmap) = arrayOf(classify(image))
            override fun classifyImagePathBlocking(path: String) = load(path)?.let { arrayOf(classify(it)) }
            override fun classifyImagePath(path: String, observer: IClassifyObserver) =
                load(path)?.let { observer.onResult(arrayOf(classify(it))) } ?: observer.onError(ERROR_NO_IMAGE, path)
            override fun getModelVersion() = VERSION.toString()
        }

        override fun generatePaddleEngine(name: String): IPaddleEngine = object : IPaddleEngine.Stub() {
            override fun predictImage(image: Bitmap, observer: IPaddleObserver) = observer.onResult(predictImageBlocking(image))
            override fun predictImagePath(path: String, observer: IPaddleObserver) = observer.onResult(predictImagePathBlocking(path))
            override fun predictImageBlocking(image: Bitmap) = PaddleResult(inkBox(image), image.width, image.height)
            override fun predictImagePathBlocking(path: String) = load(path)?.let { predictImageBlocking(it) }
        }

        override fun generateDetEnginge(name: String): IDetEngine = object : IDetEngine.Stub() {
            override fun predictImage(image: Bitmap, observer: IDetObserver) = observer.onResult(predictImageBlocking(image))
            override fun predictImagePath(path: String, observer: IDetObserver) = observer.onResult(predictImagePathBlocking(path))
            override fun predictImageBlocking(image: Bitmap) = DetResult(listOfNotNull(inkBox(image)).toTypedArray())
            override fun predictImagePathBlocking(path: String) = load(path)?.let { predictImageBlocking(it) }
        }
    }

    companion object {
        @JvmField
        val COMPONENT = ComponentName("com.coloros.ocrservice", "com.coloros.ocrservice.service.OcrService")
        const val VERSION = 1
        const val ERROR_NO_IMAGE = 1

        private fun load(path: String): Bitmap? = BitmapFactory.decodeFile(path)

        private fun pixels(image: Bitmap) = IntArray(image.width * image.height).also {
            image.getPixels(it, 0, image.width, 0, 0, image.width, image.height)
        }

        private fun brightness(p: Int) = (Color.red(p) + Color.green(p) + Color.blue(p)) / 3

        /** The box of the pixels whose brightness is over 64 from the mean; null when there are none. */
        fun inkBox(image: Bitmap): RectF? {
            val px = pixels(image)
            val mean = px.sumOf { brightness(it) } / px.size.coerceAtLeast(1)
            var box: RectF? = null
            px.forEachIndexed { i, p ->
                if (Math.abs(brightness(p) - mean) > 64) {
                    val x = (i % image.width).toFloat()
                    val y = (i / image.width).toFloat()
                    box = box?.apply { union(x, y, x + 1, y + 1) } ?: RectF(x, y, x + 1, y + 1)
                }
            }
            return box
        }

        fun ocr(image: Bitmap): OcrResult = OcrResult().apply {
            inkBox(image)?.let {
                mRegions.add(OcrResult.TextRegion("", "${it.left.toInt()},${it.top.toInt()},${it.right.toInt()},${it.bottom.toInt()}"))
            }
            mText = mRegions.joinToString("\n") { it.mContent }
        }

        fun classify(image: Bitmap): ClassifyLabel {
            val px = pixels(image)
            val sums = longArrayOf(px.sumOf { Color.red(it).toLong() }, px.sumOf { Color.green(it).toLong() },
                px.sumOf { Color.blue(it).toLong() })
            val grey = sums.max() - sums.min() < 16L * px.size
            val id = if (grey) 3 else sums.indexOf(sums.max())
            val score = if (grey) 1f else sums[id].toFloat() / sums.sum().coerceAtLeast(1)
            return ClassifyLabel(id, score, listOf("red", "green", "blue", "gray")[id])
        }
    }
}
