package com.oplus.vfxsdk.common

import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

/**
 * A named animation of an effect. Each of its uniforms moves from its value when the animation is
 * set up to its target, after its delay, over its duration, eased by its cubic bezier; emit gets each
 * new value. Progress runs from 0 to 1 over the longest delay plus duration.
 */
class Animator(
    anim: COEData.Anim,
    startValue: (String) -> Any?,
    private val emit: (String, Any) -> Unit
) {
    enum class AnimMode {
        /**
         * Plays once and stops at the end.
         */
        ONCE,

        /**
         * Starts over at each end.
         */
        LOOP,

        /**
         * Plays forward and back in turn.
         */
        REVERSE
    }

    private class Track(val value: UniformValue, val from: Any, val to: Any) {
        val interpolator = easing(value)
    }

    private val tracks = anim.uniforms.orEmpty().mapNotNull { value ->
        val from = startValue(value.name) ?: return@mapNotNull null
        Track(value, from, Uniform.typedValue(value.type, value.values))
    }
    private val length = tracks.maxOfOrNull { it.value.delay + it.value.duration } ?: 0L

    private var endListener: (() -> Unit)? = null
    private var updateListener: ((Float) -> Unit)? = null

    /**
     * Where playAnimTo stops; 1 plays to the end.
     */
    private var target = 1f

    /**
     * A seek made while paused: a paused ValueAnimator would resume from where it paused, so play
     * starts over from here.
     */
    private var pausedSeek: Float? = null

    private val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = length
        interpolator = LinearInterpolator()
        addUpdateListener {
            val progress = it.animatedFraction
            apply(progress)
            updateListener?.invoke(progress)
            if (target < 1f && progress >= target) {
                it.pause()
            }
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                if (pausedSeek == null) endListener?.invoke()
            }
        })
    }

    init {
        setAnimMode(anim.mode ?: AnimMode.ONCE)
    }

    private fun apply(progress: Float) {
        val time = progress * length
        for (track in tracks) {
            val delay = track.value.delay
            val duration = track.value.duration
            val local = if (duration <= 0) {
                if (time >= delay) 1f else 0f
            } else {
                ((time - delay) / duration).coerceIn(0f, 1f)
            }
            emit(track.value.name, mix(track.from, track.to, track.interpolator.getInterpolation(local)))
        }
    }

    fun isPlay() = valueAnimator.isRunning && !valueAnimator.isPaused

    fun isPause() = valueAnimator.isPaused

    fun play() {
        target = 1f
        resume()
    }

    private fun resume() {
        val seek = pausedSeek
        when {
            seek != null -> {
                valueAnimator.cancel()
                pausedSeek = null
                valueAnimator.setCurrentFraction(seek)
                valueAnimator.start()
            }
            valueAnimator.isPaused -> valueAnimator.resume()
            !valueAnimator.isRunning -> valueAnimator.start()
        }
    }

    fun pause() {
        valueAnimator.pause()
    }

    fun restart() {
        target = 1f
        pausedSeek = 0f
        valueAnimator.cancel()
        pausedSeek = null
        valueAnimator.start()
    }

    /**
     * Jumps to progress (0 to 1) without playing.
     */
    fun seekTo(progress: Float) {
        pausedSeek = if (valueAnimator.isPaused) progress.coerceIn(0f, 1f) else null
        valueAnimator.setCurrentFraction(progress.coerceIn(0f, 1f))
        apply(progress.coerceIn(0f, 1f))
    }

    /**
     * Plays from where the animation stands and stops at progress.
     */
    fun playTo(progress: Float) {
        if (progress >= 1f) {
            play()
            return
        }
        if (valueAnimator.animatedFraction >= progress) {
            valueAnimator.pause()
            seekTo(progress)
            return
        }
        target = progress
        resume()
    }

    /**
     * Jumps to the next point where one of the uniforms reaches its target.
     */
    fun seekNext() {
        if (length <= 0) {
            return
        }
        val now = valueAnimator.animatedFraction
        val next = tracks.map { (it.value.delay + it.value.duration).toFloat() / length }
            .filter { it > now }
            .minOrNull() ?: 1f
        seekTo(next)
    }

    fun setAnimMode(mode: AnimMode) {
        valueAnimator.repeatCount = if (mode == AnimMode.ONCE) 0 else ValueAnimator.INFINITE
        valueAnimator.repeatMode = if (mode == AnimMode.REVERSE) ValueAnimator.REVERSE else ValueAnimator.RESTART
    }

    fun setEndListener(cb: () -> Unit) {
        endListener = cb
    }

    /**
     * cb gets the progress, 0 to 1, on each frame.
     */
    fun setUpdateListener(cb: (Float) -> Unit) {
        updateListener = cb
    }

    fun cancel() {
        pausedSeek = null
        valueAnimator.cancel()
    }

    companion object {
        private val DEFAULT_BEZIER = arrayOf(0.3f, 0f, 0.1f, 1f)

        /**
         * The easing of a uniform's move: its cubic bezier, or UniformValue's default bezier when
         * the effect file gives none.
         */
        fun easing(value: UniformValue): TimeInterpolator {
            val bezier: Array<Float>? = value.bezier
            val b = if (bezier != null && bezier.size == 4) bezier else DEFAULT_BEZIER
            return PathInterpolator(b[0], b[1], b[2], b[3])
        }

        /**
         * The value fraction of the way from a to b, for Int, Float and FloatArray values.
         */
        fun mix(a: Any, b: Any, fraction: Float): Any = when {
            a is FloatArray && b is FloatArray -> FloatArray(minOf(a.size, b.size)) { a[it] + (b[it] - a[it]) * fraction }
            a is Int && b is Int -> Math.round(a + (b - a) * fraction)
            a is Number && b is Number -> a.toFloat() + (b.toFloat() - a.toFloat()) * fraction
            else -> if (fraction < 1f) a else b
        }
    }
}
