/*
 * Draws a view onto any canvas, with optional callbacks painted before and after it, and holds a
 * shadow drawable whose alpha moveBackAnimator drives. draw paints drawBeforeView, then the view,
 * then drawAfterView, each inside its own save/restore so canvas changes from one step do not leak
 * into the next. onHide drops the view and both callbacks, so later draw calls paint nothing.
 */
package com.oplus.rom.utils

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.oplus.rom.ailoop.R

/**
 * 在画布上绘制view及其前后的附加内容，并带有可淡出的阴影drawable
 */
class CustomDrawableUnit(
    var view: View? = null,
    var offsetLeft: Float = 0f,
    var offsetTop: Float = 0f,
    var offsetRight: Float = 0f,
    var offsetBottom: Float = 0f,
    var measuredWidth: Int = view?.measuredWidth ?: 0,
    var measuredHeight: Int = view?.measuredHeight ?: 0,
    var translationX: Float = view?.translationX ?: 0f,
    var translationY: Float = view?.translationY ?: 0f,
    var alpha: Float = view?.alpha ?: 0f,
    var overrideAlpha: Float = 1f, // 复写透明度
    var isOverrideAlpha: Boolean = false, // 复写透明度
    var additionalTranslationX: Float = 0f, // 外部控制X
    var additionalTranslationY: Float = 0f, // 外部控制Y
    val zIndex: Int = 0,
    var drawBeforeView: ((canvas: Canvas, width: Int, height: Int) -> Unit)? = null,
    var drawAfterView: ((canvas: Canvas, width: Int, height: Int) -> Unit)? = null,
    // 阴影drawable
    var drawable: ShadowDrawable? = null
) {
    private var originalOffsetLeft = 0f
    private var originalOffsetTop = 0f
    private var originalOffsetRight = 0f
    private var originalOffsetBottom = 0f
    private var endOffsetLeft = 0f
    private var endOffsetTop = 0f
    private var endOffsetRight = 0f
    private var endOffsetBottom = 0f
    private var isAnimating = false

    private val rect = RectF()
    /**
     * Captured once at construction, so move is relative to the initial translation and does not
     * accumulate: with originalX 10, move(5, 0) twice leaves translationX at 15; setTranslation
     * overwrites the value without moving this origin.
     */
    private val originalX = translationX
    private val originalY = translationY

    /**
     * In draw, the view is shifted up by this many pixels, but the before and after callbacks are
     * not.
     */
    private val space = ResourceUtil.getDimension(R.dimen.panel_vertical_padding_bottom)

    fun draw(canvas: Canvas){
        drawBeforeView?.let {
            canvas.save()
            canvas.translate(-offsetLeft, -offsetTop)
            // Callbacks receive the stored measuredWidth and measuredHeight, taken from the view
            // at construction unless reassigned, not the view's live size.
            it.invoke(canvas, measuredWidth, measuredHeight)
            canvas.restore()
        }

        view?.let {
            canvas.save()
            // The view moves by plus the offsets, while both callbacks translate by minus the
            // offsets.
            canvas.translate(offsetLeft, offsetTop - space)
            rect.set(0f, 0f, it.measuredWidth.toFloat(), it.measuredHeight.toFloat())
            // Layer alpha is overrideAlpha when the flag is set, else the view's live alpha; 0.5
            // becomes 127 after scaling by 255 and truncating.
            canvas.saveLayerAlpha(rect, ((if (isOverrideAlpha) overrideAlpha else it.alpha) * 255F).toInt())
            // Plain views and clipping ViewGroups are clipped to their bounds; a ViewGroup with
            // clipChildren false can draw children outside them.
            if (it !is ViewGroup || it.clipChildren) {
                canvas.clipRect(rect)
            }
            canvas.scale(it.scaleX, it.scaleY)
            canvas.save()
            // Undoes the view's scroll offset before View.draw.
            canvas.translate(-it.scrollX.toFloat(), -it.scrollY.toFloat())
            it.draw(canvas)
            canvas.restore()
            // The three restores pair with save, saveLayerAlpha and the inner save, in reverse
            // order.
            canvas.restore()
            canvas.restore()
        }

        drawAfterView?.let {
            canvas.save()
            canvas.translate(-offsetLeft, -offsetTop)
            it.invoke(canvas, measuredWidth, measuredHeight)
            canvas.restore()
        }
    }

    fun move(x: Float, y: Float) {
        translationX = originalX + x
        translationY = originalY + y
    }

    fun moveBackAnimator() {
        val animator = ValueAnimator.ofInt(255, 0)

        animator.cancel()
        animator.setIntValues()
        animator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Int
            // Each animation frame's int value, within 0 to 255, becomes the shadow drawable's
            // alpha.
            drawable?.setAlpha(alpha)
        }
        animator.duration = 200
        animator.start()
    }

    fun onHide() {
        view = null
        drawBeforeView = null
        drawAfterView = null
    }

    fun setTranslation(tx: Float, ty: Float) {
        translationX = tx
        translationY = ty
    }

    companion object {
        private val showRect = false
    }
}
