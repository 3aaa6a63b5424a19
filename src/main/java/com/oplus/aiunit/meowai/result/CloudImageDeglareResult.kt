/*
 * Pairs a result bitmap with its raw JSON; toString shows the JSON and only the bitmap's width,
 * height and config.
 */
package com.oplus.aiunit.meowai.result

import android.graphics.Bitmap

class CloudImageDeglareResult {
    var img: Bitmap? = null
    var jsonStr: String? = null

    override fun toString(): String {
        return "CloudImageDeglareResult{" +
                "jsonStr=" + jsonStr + ", img = " +
                img?.width + ", " +
                img?.height + ", " +
                img?.config
    }
}
