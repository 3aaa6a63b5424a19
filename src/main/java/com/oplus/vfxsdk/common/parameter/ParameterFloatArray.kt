/*
 * Animates a float-array parameter from its current value to a given end value, interpolating
 * element by element with FloatArrayEvaluator.
 */
package com.oplus.vfxsdk.common.parameter

import android.animation.FloatArrayEvaluator
import android.animation.ObjectAnimator

class ParameterFloatArray(param: Param<FloatArray>, update: IUpdate) :
        AbsParameter<FloatArray>(param, update) {
    override fun createAnimator(endValue: FloatArray) =
            ObjectAnimator.ofObject(this, ParameterFloatArrayProperty(), FloatArrayEvaluator(),
                    *arrayOf(getValue(), endValue))
}
