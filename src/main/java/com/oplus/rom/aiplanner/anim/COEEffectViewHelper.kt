/*
 * Plays a two-stage shader effect over a container: startAnim adds a COERuntimeShaderView loaded
 * from "aiplanner.coz" and fires the entry triggers. The block given with "entryE" fires the exit
 * triggers, and the block given with "exitE" removes the view and runs the callback.
 */
package com.oplus.rom.aiplanner.anim

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.oplus.vfxsdk.rsview.COERuntimeShaderView
import java.io.IOException
import org.json.JSONException

class COEEffectViewHelper(val context: Context) {

    companion object {
        private const val TAG = "AIPlanner-COEEffectViewHelper"
    }

    /**
     * Holds only the latest view; stopAnim does nothing before the first startAnim.
     */
    private var mEffectView: COERuntimeShaderView? = null

    @Throws(IOException::class, JSONException::class)
    fun startAnim(rootView: ViewGroup, callback: ()-> Unit) {
        val effectView = COERuntimeShaderView(context)
        effectView.load("aiplanner.coz", false, true)
        mEffectView = effectView
        rootView.addView(effectView)
        // 开场动画
        Log.d(TAG, "[startAnim] enter start")
        effectView.onTriger("entryS", true)
        effectView.onTriger("entryE") {
            Log.d(TAG, "[startAnim] enter end, exit start")
            // 结束动画
            effectView.onTriger("exitS", true)
            // 动画回调
            effectView.onTriger("exitE") {
                Log.d(TAG, "[startAnim] exit end")
                rootView.removeView(effectView)
                callback()
            }
        }
    }

    fun stopAnim() {
        mEffectView?.stop()
    }

}
