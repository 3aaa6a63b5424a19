/*
 * Holds an ordered list of RenderPass objects and pushes renderer-wide settings into them. Blend
 * settings reach only the last pass, while enable and layer order reach every pass. Animation and
 * trigger calls forward to the inherited default implementations, and the lifecycle and animation
 * callbacks are empty hooks for subclasses. onUpdate fans the time out to registered IUpdate
 * listeners, which are kept without duplicates. onDestroy detaches each pass from the engine
 * handle and then empties the list.
 */
package com.oplus.vfxsdk.naive.coe.engine

import android.opengl.GLES20
import android.util.Log

import androidx.annotation.Keep

import com.oplus.vfxsdk.common.AbsAnimator
import com.oplus.vfxsdk.common.Animator
import com.oplus.vfxsdk.common.BaseAnimator
import com.oplus.vfxsdk.common.PassParams
import com.oplus.vfxsdk.naive.coe.api.IUpdate
import com.oplus.vfxsdk.naive.coe.engine.Event.Event

@Keep
open class BaseRenderer : NativeCallback,
    BaseAnimator {
    override var animator: AbsAnimator? = null
    var blendEnable: Boolean = false
        set(value) {
            field = value
            passList.lastOrNull()?.enableBlend(value)
        }

    var layerOrder = 0
        set(value) {
            field = value
            // map is used only for its side effect, so every current pass gets the same sorting
            // order.
            passList.map {
                it.setLayerSortingOrder(value)
            }
        }
    private val updateListenerArray = ArrayList<IUpdate>()

    /**
     * Order matters because the last element alone receives the blend flag and factors.
     */
    var passList = ArrayList<RenderPass>()

    var enable = true
        set(value) {
            field = value
            passList.map {
                it.enable(value)
            }
        }

    /**
     * Together with the destination default this is standard alpha blending, result = src*alpha +
     * dst*(1-alpha); for example, alpha 0.25, src 1.0 and dst 0.0 give 0.25.
     */
    var blendSrcFactor = GLES20.GL_SRC_ALPHA
        set(value) {
            field = value
            passList.lastOrNull()?.setBlendSrcFactor(value)
        }
    var blendDstFactor = GLES20.GL_ONE_MINUS_SRC_ALPHA
        set(value) {
            field = value
            passList.lastOrNull()?.setBlendDstFactor(value)
        }

    /**
     * Returns the constant 0 for every renderer.
     */
    override fun getID(): Int {
        return 0
    }

    open fun getAllTrigerState(): List<String>? = null

    override fun getAllTrigers(): HashMap<String, Array<PassParams>>? = super.getAllTrigers()

    /**
     * Returns null instead of throwing when the index is out of range, for example -1 or
     * passList.size.
     */
    open fun getPass(index: Int): RenderPass? {
        return passList.getOrNull(index)
    }

    /**
     * The setters only touch passes already present when they run, and adding a pass does not
     * reapply blendEnable, layerOrder, enable or the blend factors.
     */
    fun addPass(pass: RenderPass) {
        Log.i("COE_LOGGER","BaseRenderer=>addPass")
        passList.add(pass)
    }

    override fun onStart() {

    }

    /**
     * Each pass is detached before the list is cleared, so every pass held at that moment is
     * detached exactly once and passList ends up empty.
     */
    open fun onDestroy() {
        passList.map {
            it.detachEngineHandle()
        }
        passList.clear()
    }

    open fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

    }

    override fun onEvent(evt: Event?) {

    }

    override fun onUpdate(time: Double) {
        // Listeners are called in registration order with the same time value.
        updateListenerArray.map {
            it.onUpdate(time)
        }
    }

    override fun onTriger(key: String, isSeekMode: Boolean, callback: (() -> Unit)?) =
        super.onTriger(key, isSeekMode, callback)

    override fun getAnimators(): HashMap<String, Animator>? {
        return super.getAnimators()
    }

    override fun onAnimStart(key: String) {

    }

    override fun onAnimUpdate(key: String, time: Double, vararg values: Float) {

    }

    override fun onAnimEnd(key: String) {

    }

    override fun pauseAnim(key: String) {
        super.pauseAnim(key)
    }

    override fun playAnim(key: String) {
        super.playAnim(key)
    }

    override fun playAnimTo(key: String, duration: Float) {
        super.playAnimTo(key, duration)
    }

    override fun getTriger(key: String): Array<PassParams>? {
        return super.getTriger(key)
    }

    override fun setAnimEndListener(key: String, cb: () -> Unit) {
        super.setAnimEndListener(key, cb)
    }

    override fun restartAnim(key: String) {
        super.restartAnim(key)
    }

    override fun seekAnimNext(key: String) {
        super.seekAnimNext(key)
    }

    override fun seekAnimTo(key: String, percent: Float) {
        super.seekAnimTo(key, percent)
    }

    override fun setAnimMode(key: String, animMode: Animator.AnimMode) {
        super.setAnimMode(key, animMode)
    }

    override fun setAnimUpdateListener(key: String, cb: (Float) -> Unit) {
        super.setAnimUpdateListener(key, cb)
    }

    fun addUpdateListener(updateListener: IUpdate) {
        // contains uses equals, so re-adding an equal listener is ignored and each listener gets
        // one call per onUpdate.
        if (updateListenerArray.contains(updateListener)) {
            return
        }
        updateListenerArray.add(updateListener)
    }

    fun removeUpdateListener(updateListener: IUpdate) {
        // Removing a listener that was never added does nothing.
        if (updateListenerArray.contains(updateListener)) {
            updateListenerArray.remove(updateListener)
        }
    }


    companion object {
        const val TAG = "BaseRenderer"
    }
}
