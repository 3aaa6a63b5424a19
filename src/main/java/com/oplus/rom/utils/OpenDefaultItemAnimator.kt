package com.oplus.rom.utils

import android.animation.TimeInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The default item animator, open to subclasses, whose change animations run with [changeInterpolator]
 * when one is set.
 */
open class OpenDefaultItemAnimator : DefaultItemAnimator() {
    var changeInterpolator: TimeInterpolator? = null

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // super resets both views' animators to the default interpolator; the change runs later with theirs
        val result = super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
        changeInterpolator?.let { interpolator ->
            oldHolder.itemView.animate().interpolator = interpolator
            newHolder?.itemView?.animate()?.interpolator = interpolator
        }
        return result
    }
}
