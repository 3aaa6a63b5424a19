/*
 * Sets change duration and interpolator from companion values, read once per instance at
 * construction.
 */
package com.oplus.rom.utils

import android.view.animation.PathInterpolator

class EditPanelItemAnimator : OpenDefaultItemAnimator() {

    init {
        changeDuration = CHANGE_DURATION
        changeInterpolator = CHANGE_INTERPOLATOR
    }

    companion object {
        var CHANGE_DURATION: Long = 340

        var CHANGE_INTERPOLATOR: PathInterpolator = PathInterpolator(0f, 0f, 0.2f, 1f)
    }
}
