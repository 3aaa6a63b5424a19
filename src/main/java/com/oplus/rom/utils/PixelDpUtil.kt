/*
 * Converts between dp and pixels against a baseline density of 160, and enlarges a view's touch
 * area through its parent.
 */
package com.oplus.rom.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class PixelDpUtil {
    companion object {
        private const val PATTERN_DENSITY = 160

        /**
         * 把dp值转为像素px
         */
        fun castDpToPixel(dp: Float, nowDensity: Int): Int {
            // Truncates toward zero: 16 dp at 480 gives 48, and 1.5 dp at 240 gives 2.
            return (dp * nowDensity / PATTERN_DENSITY).toInt()
        }

        /**
         * 把像素px值转为dp值
         */
        fun castPixelToDp(px: Int, nowDensity: Int): Float {
            return px * PATTERN_DENSITY.toFloat() / nowDensity
        }


        fun expandViewHitRect(view: View?, offset:Int){
            val parentView = view?.parent as? View?
            if (view != null && parentView != null) {
                // Deferred to the parent's queue. A parent holds only one TouchDelegate, so a
                // later call for a sibling replaces this one.
                parentView.post {
                    runInCatch {
                        val r = Rect()
                        view.getHitRect(r)
                        // Each edge grows by offset, so (10,10,50,50) with an offset of 8 becomes
                        // (2,2,58,58).
                        r.top -= offset
                        r.bottom += offset
                        r.left -= offset
                        r.right += offset
                        parentView.touchDelegate = TouchDelegate(r, view)
                    }
                }
            }
        }
    }
}
