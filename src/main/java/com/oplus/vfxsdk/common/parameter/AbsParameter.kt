/*
 * Base for an animatable parameter that keeps a current value, starting at param.defaultValue, and
 * an ObjectAnimator built by the subclass's createAnimator. animate must run before start,
 * startDelay or setInterpolator do anything, as those only act on an existing animator. setValue
 * stores silently, while updateValue reaches IUpdate under param.name only when the value changes.
 */
package com.oplus.vfxsdk.common.parameter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator

abstract class AbsParameter<T : Any?>(val param: Param<T>, val update: IUpdate) : IParameter<T> {
    private var objectAnimator: ObjectAnimator? = null

    private var value: T = param.defaultValue

    private var startCb: (() -> Unit)? = null
    private var endCb: (() -> Unit)? = null

    override fun setAnimEndListener(cb: () -> Unit) {
        endCb = cb
    }

    override fun setAnimStartListener(cb: () -> Unit) {
        startCb = cb
    }

    override fun setInterpolator(interpolator: TimeInterpolator): IParameter<T> {
        objectAnimator?.interpolator = interpolator
        return this
    }

    /**
     * Cancelling first strips the old animator's listeners, so its end callback does not fire for
     * a replaced run; the callbacks are read when fired, so listeners set after animate still
     * apply.
     */
    override fun animate(endValue: T): AbsParameter<T> {
        if (objectAnimator != null) {
            cancel()
        }
        objectAnimator = createAnimator(endValue)
        objectAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endCb?.invoke()
            }

            override fun onAnimationStart(animation: Animator) {
                startCb?.invoke()
            }
        })
        return this
    }

    /**
     * Sends the default to update and stores it as the current value.
     */
    override fun reset(): AbsParameter<T> {
        // Unlike updateValue, this notifies even when the value already equals the default.
        setValue(param.defaultValue)
        this.update.updateValue(param.name, param.defaultValue as Any)
        return this
    }

    /**
     * This replaces any interpolator given to setInterpolator with param.interpolator;
     * start(duration) keeps it.
     */
    override fun start() {
        objectAnimator?.let { it.interpolator = param.interpolator }
        start(param.duration)
    }

    override fun start(duration: Long) {
        objectAnimator?.let {
            it.duration = duration
            it.startDelay = param.startDelay
            it.start()
        }
    }

    override fun startDelay(delay: Long) {
        objectAnimator?.let {
            it.duration = param.duration
            it.startDelay = delay
            it.start()
        }
    }

    override fun cancel() {
        objectAnimator?.run {
            removeAllListeners()
            cancel()
        }
        objectAnimator = null
    }

    override fun getAnimator() = objectAnimator

    override fun getValue(): T {
        return value
    }

    override fun setValue(value: T) {
        this.value = value
    }

    override fun updateValue(value: T) {
        if (getValue() != value) {
            setValue(value)
            update.updateValue(param.name, value as Any)
        }
    }
}
