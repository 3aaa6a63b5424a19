/*
 * Holds an AI graffiti result as raw JSON plus an image; toString prints null width, height and
 * config when no image is set.
 */
package com.oplus.aiunit.meowai.result

import android.graphics.Bitmap

/**
 * AI涂鸦 Result
 *
 */
class AIGraffitiResult {

    /* 算法返回的 json 结果 */
    var jsonStr: String? = null

    /* AI涂鸦处理结果，算法产生 */
    var img: Bitmap? = null

    companion object {
    }

    override fun toString(): String {
        return "AIGraffitiResult{" +
                "jsonStr=$jsonStr" +
                ", img = ${img?.width}, ${img?.height}, ${img?.config}"
    }
}
