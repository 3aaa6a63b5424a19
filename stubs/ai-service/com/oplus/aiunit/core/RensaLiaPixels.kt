// Stand-in for the device AI service (package com.oplus.aiunit), another program: the plain pixel work its image
// units do instead of models. Nothing is read as text.
package com.oplus.aiunit.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import kotlin.math.abs
import kotlin.math.sqrt

object RensaLiaPixels {
    fun pixels(image: Bitmap): IntArray = IntArray(image.width * image.height).also {
        image.getPixels(it, 0, image.width, 0, 0, image.width, image.height)
    }

    fun bitmap(width: Int, height: Int, px: IntArray): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { setPixels(px, 0, width, 0, 0, width, height) }

    fun luma(p: Int) = (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000

    /** Each channel through f. */
    private fun map(image: Bitmap, f: (Int) -> Int): Bitmap = bitmap(image.width, image.height, pixels(image).map {
        Color.argb(Color.alpha(it), f(Color.red(it)), f(Color.green(it)), f(Color.blue(it)))
    }.toIntArray())

    /** 5 x centre less the four neighbours, per channel. */
    fun sharpen(image: Bitmap): Bitmap {
        val w = image.width
        val h = image.height
        val px = pixels(image)
        val out = IntArray(px.size) { i ->
            val x = i % w
            val y = i / w
            val n = listOf(px[y * w + maxOf(x - 1, 0)], px[y * w + minOf(x + 1, w - 1)],
                px[maxOf(y - 1, 0) * w + x], px[minOf(y + 1, h - 1) * w + x])
            val c = { ch: (Int) -> Int -> (5 * ch(px[i]) - n.sumOf(ch)).coerceIn(0, 255) }
            Color.argb(Color.alpha(px[i]), c(Color::red), c(Color::green), c(Color::blue))
        }
        return bitmap(w, h, out)
    }

    /** Twice the size, each pixel doubled each way. */
    fun scale2x(image: Bitmap): Bitmap {
        val w = image.width
        val px = pixels(image)
        return bitmap(w * 2, image.height * 2, IntArray(px.size * 4) { i -> px[(i / (w * 4)) * w + (i % (w * 2)) / 2] })
    }

    /** Highlights over 200 pressed to a third of their excess. */
    fun deglare(image: Bitmap): Bitmap = map(image) { if (it > 200) 200 + (it - 200) / 3 else it }

    /** The darkest and brightest channel values stretched to 0 and 255. */
    fun levels(image: Bitmap): Bitmap {
        val values = pixels(image).flatMap { listOf(Color.red(it), Color.green(it), Color.blue(it)) }
        val low = values.min()
        val span = (values.max() - low).coerceAtLeast(1)
        return map(image) { (it - low) * 255 / span }
    }

    /** The pixels where mask (same size or scaled to image) is set: not transparent and not black. */
    fun maskOf(mask: Bitmap, image: Bitmap): BooleanArray {
        val scaled = if (mask.width == image.width && mask.height == image.height) mask
        else Bitmap.createScaledBitmap(mask, image.width, image.height, false)
        return pixels(scaled).map { Color.alpha(it) > 0 && (it and 0xffffff) != 0 }.toBooleanArray()
    }

    /** The masked pixels filled ring by ring, each from the mean of its known neighbours. */
    fun fill(image: Bitmap, mask: BooleanArray): Bitmap {
        val w = image.width
        val h = image.height
        val px = pixels(image)
        val todo = mask.copyOf()
        while (todo.any { it }) {
            val ring = todo.indices.filter { i -> todo[i] && neighbours(i, w, h).any { !todo[it] } }
            if (ring.isEmpty()) break
            ring.map { i -> i to neighbours(i, w, h).filter { !todo[it] }.map { px[it] } }.forEach { (i, known) ->
                px[i] = Color.rgb(known.sumOf(Color::red) / known.size, known.sumOf(Color::green) / known.size,
                    known.sumOf(Color::blue) / known.size)
            }
            ring.forEach { todo[it] = false }
        }
        return bitmap(w, h, px)
    }

    private fun neighbours(i: Int, w: Int, h: Int): List<Int> {
        val x = i % w
        val y = i / w
        return listOfNotNull(if (x > 0) i - 1 else null, if (x < w - 1) i + 1 else null,
            if (y > 0) i - w else null, if (y < h - 1) i + w else null)
    }

    /** The subject: pixels whose colour lies over 64 from the border's mean colour. */
    fun subject(image: Bitmap): BooleanArray {
        val w = image.width
        val h = image.height
        val px = pixels(image)
        val border = px.indices.filter { it % w == 0 || it % w == w - 1 || it / w == 0 || it / w == h - 1 }.map { px[it] }
        val mean = listOf(Color::red, Color::green, Color::blue).map { ch -> border.sumOf(ch) / border.size }
        return px.map { p ->
            val d = listOf(Color.red(p), Color.green(p), Color.blue(p)).zip(mean) { a, b -> (a - b) * (a - b) }.sum()
            sqrt(d.toDouble()) > 64
        }.toBooleanArray()
    }

    /** The box around the set pixels; null when none is set. */
    fun box(set: BooleanArray, width: Int): Rect? {
        val on = set.indices.filter { set[it] }
        if (on.isEmpty()) return null
        return Rect(on.minOf { it % width }, on.minOf { it / width }, on.maxOf { it % width } + 1, on.maxOf { it / width } + 1)
    }

    /** Text-like boxes: runs of rows holding ink (brightness over 64 from the border's), split at wide column gaps. */
    fun textBoxes(image: Bitmap): List<Rect> {
        val w = image.width
        val h = image.height
        val px = pixels(image)
        val background = (px.take(w) + px.takeLast(w)).sumOf { luma(it) } / (2 * w)
        val ink = px.map { abs(luma(it) - background) > 64 }
        val rows = (0 until h).map { y -> (0 until w).any { ink[y * w + it] } }
        val boxes = mutableListOf<Rect>()
        var y = 0
        while (y < h) {
            if (!rows[y]) { y++; continue }
            val top = y
            while (y < h && rows[y]) y++
            val cols = (0 until w).filter { x -> (top until y).any { ink[it * w + x] } }
            var start = cols.first()
            cols.zipWithNext().forEach { (a, b) ->
                if (b - a > y - top) { boxes.add(Rect(start, top, a + 1, y)); start = b }
            }
            boxes.add(Rect(start, top, cols.last() + 1, y))
        }
        return boxes
    }

    /** The spread of brightness (its standard deviation). */
    fun contrast(image: Bitmap): Double {
        val l = pixels(image).map { luma(it).toDouble() }
        val mean = l.average()
        return sqrt(l.sumOf { (it - mean) * (it - mean) } / l.size)
    }
}
