/*
 * Draws a run of text as a rounded, colored tag inside a line of text, with its own font size,
 * padding and corner radius. getSize measures the text with a medium-weight paint and stores the
 * total width in mSize. draw then reads mSize to size the background, so the framework's getSize
 * call must come first. Sizes given in dp are turned into pixels once, at construction. tagWidth
 * exposes the measured width, which TagTextView adds up when it shortens text.
 */
package com.oplus.rom.aiplanner.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.util.TypedValue

import com.oplus.rom.R
import com.oplus.rom.RomApplication

/**
 * mFontSize, padding and radius are in dp. mTextColor and mBgColor are color ints that are set on
 * the paint when drawing.
 */
class TagTextSpan(
    private val mFontSize: Int,
    padding: Int,
    radius: Int,
    private val mTextColor: Int,
    private val mBgColor: Int,
) : ReplacementSpan() {

    private companion object {
        private const val MARGIN = 6f
        private const val MIN_HEIGHT = 16f

        private val context: Context
            get() = RomApplication.getInstance()

        private val resources: Resources
            get() = context.resources
    }

    /**
     * Total width in pixels from the latest getSize call: padding on both sides, plus the text
     * width, plus the margin. It stays zero until getSize runs.
     */
    private var mSize = 0
    private val mMargin = MARGIN.dp2px()
    private val mPadding = padding.dp2px()
    private val mRadius = radius.dp2px()
    /**
     * Smallest background height in pixels. The rectangle extends past the glyph bounds to reach
     * it.
     */
    private val mBgMinHeight = MIN_HEIGHT.dp2px()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Moves the origin sideways by the margin (negative in RTL) and down to the baseline. This
        // makes the glyph bounds below, which are relative to the baseline, line up with the drawn
        // text.
        canvas.translate(getMargin(), y.toFloat())
        val textBounds = Rect()
        paint.getTextBounds(text, start, end, textBounds)
        // Half the extra height needed to reach the minimum background height. For example, at
        // density 2 the minimum is 32px, so glyph bounds 20px tall get 6px added above and below.
        // Text taller than the minimum gives a negative value, which shrinks the rectangle inside
        // the glyph bounds.
        val rectMargin = (mBgMinHeight - (textBounds.bottom - textBounds.top)) / 2f
        // The background width is mSize minus the margin, which equals the text width plus both
        // paddings.
        val rectF = RectF(
            x,
            textBounds.top - rectMargin,
            x + (mSize - mMargin).toFloat(),
            textBounds.bottom + rectMargin
        )
        paint.color = mBgColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(rectF, mRadius.toFloat(), mRadius.toFloat(), paint)
        val tPaint = getCustomTextPaint(paint)
        tPaint.isAntiAlias = true
        tPaint.color = mTextColor
        val textWidth = tPaint.measureText(text, start, end).toInt()
        // Centers the text horizontally by putting half the leftover width on the left. For
        // example, a 56px rectangle and 40px text leave 16px, so the text starts 8px after x.
        val surplus = (rectF.right - rectF.left - textWidth)
        val baseline = x + (surplus / 2).toInt()
        // The y value centers the font's full top-to-bottom box on the rectangle's vertical
        // center. Subtracting fontMetrics.top, which is negative, then turns the top of that box
        // into a baseline.
        canvas.drawText(
            text, start, end, baseline,
            rectF.centerY() - (tPaint.fontMetrics.bottom - tPaint.fontMetrics.top) / 2f - tPaint.fontMetrics.top,
            tPaint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = getCustomTextPaint(paint).measureText(text, start, end)
        // For example, at density 2 with padding 4 (8px), text 40px wide and the 6dp margin
        // (12px): 2*8 + 40 + 12 = 68. fm is left unchanged, so the span keeps the line's font
        // metrics.
        mSize = 2 * mPadding + textWidth.toInt() + mMargin
        return mSize
    }


    /**
     * Works on a copy of the caller's paint, so the size and typeface changes don't leak back. The
     * weight-500 typeface is applied only when one is returned.
     */
    private fun getCustomTextPaint(srcPaint: Paint): TextPaint {
        val textPaint = TextPaint(srcPaint)
        textPaint.textSize = mFontSize.sp2px().toFloat()
        TypeFaceUtils.getFontsMediumTypefaceAndBold500()?.let {
            textPaint.typeface = it
        }
        return textPaint
    }

    private fun Int.dp2px(): Int {
        val metrics = resources.displayMetrics
        val pxValue = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics)
        return pxValue.toInt()
    }

    private fun Int.sp2px(): Int {
        val metrics = resources.displayMetrics
        val spValue = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics)
        return spValue.toInt()
    }

    private fun Float.dp2px(): Int {
        val metrics = resources.displayMetrics
        val pxValue = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)
        return pxValue.toInt()
    }

    /**
     * Horizontal offset applied in draw: the margin in pixels, negated when the calendar_rtl
     * boolean resource is true.
     */
    private fun getMargin(): Float {
        val marginSpanOffset = MARGIN.dp2px()
        return if (context.resources.getBoolean(R.bool.calendar_rtl)) {
            marginSpanOffset * -1f
        } else {
            marginSpanOffset.toFloat()
        }
    }

    /**
     * Width from the last getSize call; zero before any measurement.
     */
    val tagWidth: Int
        get() = mSize
}
