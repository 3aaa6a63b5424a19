/*
 * Gives an implementing class animation controls once it supplies one AbsAnimator. Each default
 * method forwards its arguments unchanged to that animator. When animator is null, methods that
 * return a value yield null and the others do nothing.
 */
package com.oplus.vfxsdk.common

import java.util.HashMap

interface BaseAnimator {
    val animator: AbsAnimator?

    fun getTriger(stateKey:String):Array<PassParams>?{
        return animator?.getTriger(stateKey)
    }

    /**
     * isSeekMode defaults to false and endCb defaults to null, so a caller can trigger a state
     * with only its key.
     */
    fun onTriger(stateKey:String,isSeekMode:Boolean = false,endCb:(() -> Unit)?=null){
        animator?.onTriger(stateKey,isSeekMode,endCb)
    }

    fun setAnimEndListener(key: String, cb:() -> Unit){
        animator?.setAnimEndListener(key,cb)
    }

    fun setAnimUpdateListener(key: String, cb: (remove: Float) -> Unit){
        animator?.setAnimUpdateListener(key, cb)
    }

    fun playAnim(key: String){
        animator?.playAnim(key)
    }

    fun setAnimMode(key: String, mode: Animator.AnimMode){
        animator?.setAnimMode(key, mode)
    }

    fun pauseAnim(key: String){
        animator?.pauseAnim(key)
    }

    fun seekAnimTo(key:String,time:Float){
        animator?.seekAnimTo(key, time)
    }

    fun playAnimTo(key: String, time: Float){
        animator?.playAnimTo(key, time)
    }

    fun seekAnimNext(key:String){
        animator?.seekAnimNext(key)
    }

    fun restartAnim(key: String){
        animator?.restartAnim(key)
    }

    fun getAllTrigers(): HashMap<String, Array<PassParams>>? {
        return animator?.allTrigers
    }

    fun  getAnimators():HashMap<String,Animator>? {
        return animator?.animators
    }
}
