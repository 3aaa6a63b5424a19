/*
 * An animator listener whose end callback moves the given view's RelativeLayout params to endRect.
 * It also stores that rect on the manager and hides the manager's four hot views. The start,
 * cancel and repeat callbacks only log.
 */
package com.oplus.rom.circlemenuview

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import com.oplus.rom.utils.DebugLog

class BgAnimationListener(
    private val view: View?,
    private val endRect: Rect,
    private val manager: FloatingManager
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        DebugLog.d("FloatingManager", "bgAnimation onAnimationStart")
    }

    override fun onAnimationEnd(animation: Animator) {
        // Every step on view is a safe call, so a null view skips the layout change, but the
        // manager updates below still run.
        val lp = view?.layoutParams as RelativeLayout.LayoutParams?
        lp?.width = endRect.width()
        lp?.height = endRect.height()
        lp?.leftMargin = endRect.left
        lp?.topMargin = endRect.top
        view?.layoutParams = lp
        manager.apply {
            // Set after the layout update, so the manager's stored background rect matches the
            // bounds the view was just given.
            mFloatBgRect = endRect
            rightHotview?.visibility = View.GONE
            leftHotview?.visibility = View.GONE
            topHotview?.visibility = View.GONE
            bottomHotview?.visibility = View.GONE
        }
    }

    /**
     * Animator.cancel also calls onAnimationEnd afterwards, so a cancelled run still ends at
     * endRect.
     */
    override fun onAnimationCancel(animation: Animator) {
        DebugLog.d("FloatingManager", "bgAnimation onAnimationCancel")
    }

    override fun onAnimationRepeat(animation: Animator) {
        DebugLog.d("FloatingManager", "bgAnimation onAnimationRepeat")
    }

}
