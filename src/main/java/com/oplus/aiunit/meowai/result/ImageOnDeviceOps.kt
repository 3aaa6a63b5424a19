/*
 * Names one on-device operation with optional string parameters; toString lists each parameter as
 * "key = value ", or none when the map is null.
 */
package com.oplus.aiunit.meowai.result

import android.util.ArrayMap

data class ImageOnDeviceOps(
    var opsName: String,
    var extraParam: ArrayMap<String, String>? = null
) {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("opsName: $opsName, extra:")
        extraParam?.entries?.forEach {
            sb.append("${it.key} = ${it.value} ")
        }
        return sb.toString()
    }
}
