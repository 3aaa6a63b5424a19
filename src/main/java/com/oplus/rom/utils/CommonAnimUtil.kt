/*
 * Keeps one reusable ValueAnimator per object in three size-limited caches, keyed by the object's
 * identity hash, and builds press, release and add scale animations on them. Each perform function
 * clears the cached animator's listeners, cancels it, sets new values, listener and interpolator,
 * and returns it unstarted, so the caller must call start(). Press and cancel share the press
 * cache, so either one interrupts the other, while the add animation uses the separate common
 * cache. Views can also carry a packed 16-bit X/Y pair in a weak map, and
 * releaseAnimationResources empties all of it.
 */
package com.oplus.rom.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.LruCache
import android.view.View
import android.view.WindowManager
import android.view.animation.PathInterpolator
import java.util.WeakHashMap

private const val TAG = "CommonAnimUtil"
private const val TOTAL_ALPHA = 255f
private const val NUM_EIGHT = 8
private const val UNIT = 1024

private const val LOCATION_X_MASK = 65535
private const val MOVE_COUNT = 16
private const val PRESS_DURATION_ALPHA = 170L
private const val PRESS_DURATION = 200L //点击缩小动画时长
private const val RELEASE_DURATION = 340L //松手回弹动画时长



/**
 * Returns an eighth of the heap limit in KB. LruCache counts each entry as size 1 unless sizeOf is
 * overridden, so this becomes a maximum entry count: a 268435456-byte heap gives 262144 KB and
 * 32768 entries.
 */
private fun cacheSize(): Long {

    val maxMemory = Runtime.getRuntime().maxMemory() //获取系统分配给应用的总内存大小
    val maxSize = maxMemory / 1024 / NUM_EIGHT //缓存大小为最大可用内存(KB)的1/8
    DebugLog.e(TAG,"$maxMemory --- ${maxMemory/1024}   $maxSize")
    return maxSize
}


/**
 * Each cache is sized on its own by cacheSize(). When a cache is full, its least recently used
 * animator is dropped, and the getter later creates a fresh one.
 */
private val ANIMATIONS = LruCache<String, ValueAnimator>(cacheSize().toInt())

private val ANIMATIONS_PRESS = LruCache<String, ValueAnimator>(cacheSize().toInt())

private val DRAWABLE_UNIT_ANIMATIONS = LruCache<String, ValueAnimator>(cacheSize().toInt())

// 低16位保存X，高16位保存Y
private val CUSTOM_X_Y: MutableMap<View, Int> = WeakHashMap()

/**
 * Keys are the identity hash as text, so any equals/hashCode override on the object is ignored and
 * the cache keeps no strong reference to the object itself.
 */
private fun getKey(obj: Any): String {

    return System.identityHashCode(obj).toString()
}

/**
 * X lives in the low 16 bits, so a stored 0x00030005 reads as X 5 and Y 3. A view with no entry
 * reads 0.
 */
var View.customLocationX: Int
    get() {

        return CUSTOM_X_Y.getOrDefault(this, 0) and LOCATION_X_MASK
    }
    set(value) {

        // Clears the low 16 bits and ORs in the masked value, leaving Y untouched. Only the low 16
        // bits of the value are kept, so 70000 is stored as 4464.
        CUSTOM_X_Y[this] =
            CUSTOM_X_Y.getOrDefault(this, 0) and LOCATION_X_MASK.inv() or
                    (value and LOCATION_X_MASK)
    }

var View.customLocationY: Int
    get() {

        // The arithmetic shift keeps the sign, so a negative Y that was set earlier reads back
        // negative.
        return CUSTOM_X_Y.getOrDefault(this, 0) shr MOVE_COUNT
    }
    set(value) {

        // Shifts the new Y into the high half and keeps the existing low 16 bits of X.
        CUSTOM_X_Y[this] = value shl MOVE_COUNT or
                (CUSTOM_X_Y.getOrDefault(this, 0) and LOCATION_X_MASK)
    }

var View.commonAnimator: ValueAnimator?
    get() {
        // Creates and caches a blank animator on first access, which is why callers use !! on the
        // result.
        val key = getKey(this)
        if (ANIMATIONS[key] == null) {
            ANIMATIONS.put(key, ValueAnimator())
        }
        return ANIMATIONS[key]
    }
    set(value) {
        // Assigning null drops the entry, and the next read then creates a new animator.
        if (value != null) {

            ANIMATIONS.put(getKey(this), value)
        } else {

            ANIMATIONS.remove(getKey(this))
        }
    }

/**
 * Same lazy create-or-replace scheme as the View property, kept in its own cache apart from the
 * View animators.
 */
var CustomDrawableUnit.commonAnimator: ValueAnimator?
    get() {
        val key = getKey(this)
        if (DRAWABLE_UNIT_ANIMATIONS[key] == null) {
            DRAWABLE_UNIT_ANIMATIONS.put(key, ValueAnimator())
        }
        return DRAWABLE_UNIT_ANIMATIONS[key]
    }
    set(value) {
        if (value != null) {

            DRAWABLE_UNIT_ANIMATIONS.put(getKey(this), value)
        } else {

            DRAWABLE_UNIT_ANIMATIONS.remove(getKey(this))
        }
    }

/**
 * Kept apart from commonAnimator so a press or release animation can run without disturbing an add
 * animation on the same view.
 */
var View.commonPressAnimator: ValueAnimator?
    get() {
        val key = getKey(this)
        if (ANIMATIONS_PRESS[key] == null) {
            ANIMATIONS_PRESS.put(key, ValueAnimator())
        }
        return ANIMATIONS_PRESS[key]
    }
    set(value) {
        if (value != null) {

            ANIMATIONS_PRESS.put(getKey(this), value)
        } else {

            ANIMATIONS_PRESS.remove(getKey(this))
        }
    }

//松手 回弹的插值器
private val RELEASE_INTERPOLATOR = PathInterpolator(0f, 0f, 0.2f, 1f)

//点击缩小的插值器
private val PRESS_INTERPOLATOR = PathInterpolator(0.4f, 0f, 0.6f, 1f)
private val PRESS_INTERPOLATOR_ALPHA = PathInterpolator(0.33f, 0f, 0.67f, 1f)

//添加动画的插值器
private val ADD_INTERPOLATOR = PathInterpolator(0f, 0f, 0.2f, 1f)

fun View.performAddAnim(): ValueAnimator {
    DebugLog.d(TAG, "performAddAnim")
    // Listeners are removed before cancel(), so cancelling the previous run does not fire its old
    // end handler and snap the scale.
    return commonAnimator!!.apply {
        removeAllUpdateListeners()
        removeAllListeners()
        cancel()
        // Grows from 90% to full size. No duration is set here, so the animator keeps whatever
        // duration it already had.
        setFloatValues(0.9f, 1f)
        addUpdateListener {
            val value = it.animatedValue as Float
            scaleX = value
            scaleY = value

        }

        // Shared by end and cancel. It forces the final scale of 1 and strips listeners so the
        // reused animator starts clean next time.
        fun onEnd(animation: Animator) {

            scaleX = 1f
            scaleY = 1f
            removeAllUpdateListeners()
            removeAllListeners()
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        interpolator = ADD_INTERPOLATOR

    }
}


// 取消时回弹到100%，不放缩小动画了
fun View.performCancelAnim(): ValueAnimator {
    DebugLog.d(TAG, "performCancelAnim")
    return commonPressAnimator!!.apply {
        removeAllUpdateListeners()
        removeAllListeners()
        cancel()
        // Starts from the current scale, so a press interrupted at 0.95 runs from 0.95 to 1 over
        // 340 ms instead of jumping.
        setFloatValues(scaleX, 1f)
        addUpdateListener {
            val value = it.animatedValue as Float
            scaleX = value
            scaleY = value

        }

        fun onEnd(animation: Animator) {
            scaleX = 1f
            scaleY = 1f
            removeAllUpdateListeners()
            removeAllListeners()

        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        interpolator = RELEASE_INTERPOLATOR
        duration = RELEASE_DURATION
    }
}

fun View.performPressAnim(): ValueAnimator {
    DebugLog.d(TAG, "performPressAnim")
    // Uses the same animator as performCancelAnim, so starting a press cancels a release in
    // progress, and the reverse, without running the old end handler.
    return commonPressAnimator!!.apply {
        removeAllUpdateListeners()
        removeAllListeners()
        cancel()
        setFloatValues(1f, 0.9f)
        addUpdateListener {
            val value = it.animatedValue as Float
            scaleX = value
            scaleY = value
        }

        // Whether the animation ends or is cancelled, the view is left at exactly 0.9, the press
        // target.
        fun onEnd(animation: Animator) {
            scaleX = 0.9f
            scaleY = 0.9f
            removeAllUpdateListeners()
            removeAllListeners()
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        interpolator = PRESS_INTERPOLATOR
        duration = PRESS_DURATION

    }
}


fun releaseAnimationResources() {
    // Each cache is handled in its own try block, so a failure in one still lets the others be
    // released.
    if (ANIMATIONS.size() > 0) {
        try {

            // Iterates a snapshot copy so the loop is not affected by changes to the live cache.
            val copy: MutableMap<String, ValueAnimator> = ANIMATIONS.snapshot()
            for ((_, animator) in copy) {
                // Listeners go first, so end() jumps the animator to its last value without
                // running the scale-reset handlers.
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                if (animator.isRunning) {
                    animator.end()
                }
            }
            ANIMATIONS.evictAll()
        } catch (e: Exception) {
            DebugLog.d(TAG, " $e")
        }
    }
    if (DRAWABLE_UNIT_ANIMATIONS.size() > 0) {
        try {

            val copy = DRAWABLE_UNIT_ANIMATIONS.snapshot()
            for ((_, animator) in copy) {
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                if (animator.isRunning) {
                    animator.end()
                }
            }
            DRAWABLE_UNIT_ANIMATIONS.evictAll()
        } catch (e: Exception) {
            DebugLog.d(TAG, " $e")
        }
    }
    if (ANIMATIONS_PRESS.size() > 0) {
        try {

            val copy = ANIMATIONS_PRESS.snapshot()
            for ((_, animator) in copy) {
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                if (animator.isRunning) {
                    animator.end()
                }
            }
            ANIMATIONS_PRESS.evictAll()
        } catch (e: Exception) {
            DebugLog.d(TAG, " $e")
        }
    }
    // Also forgets every stored X/Y pair.
    CUSTOM_X_Y.clear()
}

/**
 * The window is added and removed without the system's window animation.
 */
fun removeWindowAnimation(params: WindowManager.LayoutParams) {
    params.windowAnimations = 0
}
