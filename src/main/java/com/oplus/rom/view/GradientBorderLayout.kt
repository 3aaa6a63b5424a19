/*
 * Draws a rounded card behind a RelativeLayout: a filled rounded rectangle inset by the border
 * width, and on top of it a stroked rounded rectangle painted with a SweepGradient centred on the
 * view. All three constructors call init, which turns on drawing and reads the border width,
 * corner radius and fill colour. onSizeChanged rebuilds the shader and both rectangles for each
 * new size. onDraw builds these pieces from the current size only if they are still null, then
 * draws the fill and then the border.
 */
package com.oplus.rom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout
import com.oplus.rom.R
import com.oplus.rom.utils.ResourcesUtils

// 带渐变色的圆角矩形
class GradientBorderLayout : RelativeLayout {
    companion object {
        private const val TAG = "GradientBorderLayout"
    }

    /**
     * Inset by half the border width because a stroke is centred on its path. With a 3px border
     * the rectangle runs from 1.5 to w-1.5, so the stroke covers pixels 0 to 3 at each edge.
     */
    private var rectBorderF: RectF? = null
    /**
     * Inset by the full border width so that the fill ends where the stroke's inner edge begins.
     */
    private var rectInnerF: RectF? = null
    private var borderWidth: Int = 0
    private var cornerRadius: Int = 0
    /**
     * Its shader depends on the view size, so it is replaced in onSizeChanged instead of being set
     * in init.
     */
    private var paintBorder: Paint = Paint()
    private var paintInner: Paint = Paint()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // A view group skips onDraw unless told otherwise, and the fill and border are drawn there.
        setWillNotDraw(false)
        borderWidth =
            ResourcesUtils.run { context.getDimensionPixelSize(R.dimen.dp_1) } // 边框宽度
        cornerRadius =
            ResourcesUtils.run { context.getDimensionPixelSize(R.dimen.dp_18) } // 圆角弧度
        rectBorderF = RectF()
        // 边框画笔
        paintBorder.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            // 渐变会在 onSizeChanged 中设置
        }
        // 内框画笔
        paintInner.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.getColor(R.color.suggest_item_bg_card_view)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Built here only when onSizeChanged has not yet supplied the rectangle.
        if (rectInnerF == null) {
            rectInnerF = RectF(
                borderWidth.toFloat(),
                borderWidth.toFloat(),
                width.toFloat() - borderWidth,
                height.toFloat() - borderWidth
            )
        }
        if (rectBorderF == null) {
            val cX: Float = (width) / 2.toFloat()
            val cY: Float = (height) / 2.toFloat()
            val colorArray: IntArray? = this.context?.let { ResourcesUtils.getSuggestEventRingColorArray(it) }
            paintBorder.setShader(
                SweepGradient(
                    cX, cY, colorArray!!,
                    null
                )
            )

            rectBorderF = RectF(
                borderWidth.toFloat() / 2,
                borderWidth.toFloat() / 2,
                width.toFloat() - borderWidth.toFloat() / 2,
                height.toFloat() - borderWidth.toFloat() / 2
            )
        }

        // The fill is drawn first so that the gradient border is painted over its edge.
        rectInnerF?.let {
            canvas.drawRoundRect(
                it,
                cornerRadius.toFloat(), cornerRadius.toFloat(), paintInner
            )
        }
        rectBorderF?.let {
            canvas.drawRoundRect(
                it,
                cornerRadius.toFloat(), cornerRadius.toFloat(), paintBorder
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(TAG, "onSizeChanged() " + w + " " + h)

        // The gradient's centre is the middle of the new size; for example, 300x120 gives (150,
        // 60).
        val cX = (w).toFloat() / 2
        val cY = (h).toFloat() / 2
        // A null colour array ends in a NullPointerException at the !!. Passing null positions to
        // SweepGradient spaces the colours evenly around the centre.
        val colorArray: IntArray? = this.context?.let { ResourcesUtils.getSuggestEventRingColorArray(it) }
        // 边框画笔 【渐变】
        paintBorder.setShader(
            SweepGradient(
                cX, cY, colorArray!!,
                null
            )
        )

        // Both rectangles are replaced on every size change, so drawing always matches the current
        // bounds.
        rectBorderF = RectF(
            borderWidth.toFloat() / 2,
            borderWidth.toFloat() / 2,
            w.toFloat() - borderWidth.toFloat() / 2,
            h.toFloat() - borderWidth.toFloat() / 2
        )
        rectInnerF = RectF(
            borderWidth.toFloat(),
            borderWidth.toFloat(),
            w.toFloat() - borderWidth,
            h.toFloat() - borderWidth
        )
    }
}
