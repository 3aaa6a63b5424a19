/*
 * Float parameter whose animator runs from the current value to the end value through
 * ParameterFloatProperty.
 */
package com.oplus.vfxsdk.common.parameter

import android.animation.ObjectAnimator

class ParameterFloat(param: Param<Float>, update: IUpdate) : AbsParameter<Float>(param, update) {

    override fun createAnimator(endValue: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(this, ParameterFloatProperty(), *floatArrayOf(getValue(), endValue))
    }
}
