/*
 * Plain holder for one reply's text choices, time, package, ids and scene.
 */
package com.oplus.rom.data

import androidx.annotation.Keep

@Keep
class ReplyViewData {
    var reply: ArrayList<String>? = null
    var time: String = ""
    var pkg: String = ""
    var id: String = ""
    var sceneType: String = ""
    var uuid: String = ""
}
