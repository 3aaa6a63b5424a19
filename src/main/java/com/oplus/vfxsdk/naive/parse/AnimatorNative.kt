/*
 * Routes each animated value into uniform data by wrapping the base animator setup with its own
 * updater: the key names a uniform and an optional channel, and the value fills one component or
 * the whole uniform.
 */
package com.oplus.vfxsdk.naive.parse

import com.oplus.vfxsdk.common.AbsAnimator
import com.oplus.vfxsdk.common.Animator
import com.oplus.vfxsdk.common.COEData
import com.oplus.vfxsdk.common.parameter.IUpdate

class AnimatorNative(coeData: COEData, layerIndex: Int = 0) : AbsAnimator(coeData, layerIndex) {

    override var animator: AnimatorNative = this

    companion object {
        const val TAG = "AnimatorNative"
    }


    override fun initAnimators(update: IUpdate?): HashMap<String, Animator>? {
        return super.initAnimators(object : IUpdate {
            override fun updateValue(key: String, value: Any) {
                // Keys have the form "<uniform>**_**<channel>", the channel part being optional
                val list = key.split("**_**")
                val uniformName = list[0]
                // For example "tint**_**y" gives uniform "tint" and channel "y", which is written
                // to index 1.
                val channel = if (list.size > 1) list[1] else ""
                // A null lookup ends the update silently.
                val uniformData = getUniformData(uniformName) ?: return

                // Any other channel matches no branch, and the value is dropped.
                when (channel) {
                    "x" -> uniformData.run { addChannel(value as Float, 0) }
                    "y" -> uniformData.run { addChannel(value as Float, 1) }
                    "z" -> uniformData.run { addChannel(value as Float, 2) }
                    "w" -> uniformData.run { addChannel(value as Float, 3) }
                    "" -> uniformData.run { addChannel(value) }
                }

            }

        })
    }

}
