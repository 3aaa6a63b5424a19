/*
 * Contract for an animatable value: createAnimator builds an ObjectAnimator toward an end value,
 * animate installs it, the start variants run it, and setValue and updateValue separate silent
 * storage from notifying storage.
 */
package com.oplus.vfxsdk.common.parameter

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator

interface IParameter<T> {
    fun createAnimator(endValue: T): ObjectAnimator

    fun animate(endValue: T): IParameter<T>

    fun reset(): IParameter<T>

    fun setValue(value: T)

    fun updateValue(value: T)

    fun getValue(): T

    fun getAnimator(): ObjectAnimator?

    fun setAnimStartListener(cb: () -> Unit)

    fun setAnimEndListener(cb: () -> Unit)

    fun setInterpolator(interpolator: TimeInterpolator): IParameter<T>

    fun start()

    fun start(duration: Long)

    fun cancel()

    fun startDelay(delay: Long)
}
