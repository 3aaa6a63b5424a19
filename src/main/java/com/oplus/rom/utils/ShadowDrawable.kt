/*
 * Draws a rounded background in bgColor, with an optional shadow behind it when isOutSide is true.
 * setBounds computes both rectangles from the current isOutSide value, so the flag must be set
 * before bounds are assigned. draw paints the shadow rectangle first and then the background over
 * it, and it needs setBounds to have run because both rectangles are null until then.
 */
package com.oplus.rom.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.oplus.rom.ailoop.R

// 自定义带阴影背景图
class ShadowDrawable(private val shadowColor: Int, private val bgColor: Int, private val shadowRadius: Int) :
    Drawable() {
    private var mRecF: RectF? = null
    private var mBgRecF: RectF? = null

    var isOutSide = false
    private var offsetX = 0
    /**
     * Vertical shadow offset; the horizontal offset stays 0.
     */
    private val offsetY = ResourceUtil.getDimension(R.dimen.panel_vertical_padding_bottom)
    private val mBgRectExtra = 2
    private val mShadowPaint: Paint = Paint()
    private val mPaint: Paint = Paint()

    init {
        mShadowPaint.color = Color.TRANSPARENT
        mShadowPaint.isAntiAlias = true
        // The paint color is transparent, so only the shadow layer shows up when this paint is
        // drawn.
        mShadowPaint.setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
        mShadowPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        mPaint.color = bgColor
        mPaint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        if (isOutSide) {
            // Corner radius equals shadowRadius for both shapes.
            canvas.drawRoundRect(mRecF!!, shadowRadius.toFloat(), shadowRadius.toFloat(), mShadowPaint)
        }
        canvas.drawRoundRect(mBgRecF!!, shadowRadius.toFloat(), shadowRadius.toFloat(), mPaint)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        mShadowPaint.alpha = alpha
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the shadow paint takes the filter; the background paint keeps its color.
        mShadowPaint.colorFilter = colorFilter
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        mRecF = if (isOutSide) {
            // Inset by shadowRadius on every side and shifted up by offsetY; with bounds
            // 0,0,100,50, shadowRadius 10 and offsetY 4 this gives 10,6,90,36, and the background
            // below becomes 8,4,92,38.
            RectF(
                left + shadowRadius.toFloat() - offsetX,
                top + shadowRadius.toFloat() - offsetY,
                right - shadowRadius.toFloat() - offsetX,
                bottom - shadowRadius.toFloat() - offsetY,
            )
        } else {
            // Anchored at the origin rather than at left and top, spanning up to right and bottom.
            RectF(0f, 0f, right.toFloat(), bottom.toFloat())
        }
        mBgRecF = if (isOutSide) {
            RectF(
                mRecF!!.left - mBgRectExtra,
                mRecF!!.top - mBgRectExtra,
                mRecF!!.right + mBgRectExtra,
                mRecF!!.bottom + mBgRectExtra,
            )
        } else {
            RectF(0f, 0f, right.toFloat(), bottom.toFloat())
        }
    }
}
