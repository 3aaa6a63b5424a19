/*
 * Animates an integer parameter with ObjectAnimator.ofInt, running from its current getValue() to
 * the requested end value.
 */
package com.oplus.vfxsdk.common.parameter

import android.animation.ObjectAnimator

class ParameterInt(param: Param<Int>, update: IUpdate) :
        AbsParameter<Int>(param, update) {

    override fun createAnimator(endValue: Int) =
            ObjectAnimator.ofInt(this, ParameterIntProperty(), *intArrayOf(getValue(), endValue))

}
