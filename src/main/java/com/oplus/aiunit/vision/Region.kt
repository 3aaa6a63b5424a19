/*
 * Holds a rectangle's edges and an optional sample array, and compares two integer arrays element
 * by element by ratio.
 */
package com.oplus.aiunit.vision

import com.oplus.aiunit.core.utils.AILog

class Region {
    var left: Int = 0
    var top: Int = 0
    var right: Int = 0
    var bottom: Int = 0
    var samples: IntArray? = null

    /**
     * True when more than 70% of positions have b1[i]/b2[i] within 0.9 to 1.1, e.g. 8 of 10 gives
     * 0.8 and passes but 7 of 10 gives 0.7 and fails. Both null counts as similar, and empty
     * arrays give 0/0 = NaN, so false.
     */
    fun isSimilar(b1: IntArray?, b2: IntArray?): Boolean {
        if (b1 == null && b2 == null) return true
        if (b1 == null || b2 == null) return false
        if (b1.size != b2.size) {
            AILog.e("ByteUtil", " size error")
            return false
        }

        var similarCount = 0
        for (i in b2.indices) {
            // Float division, so a zero in b2 gives Infinity or NaN instead of throwing, and that
            // position fails both bounds.
            if (0.9 <= (b1[i] * 1.0f / b2[i]) && 1.1 >= (b1[i] * 1.0f / b2[i])) {
                similarCount++
            }
        }
        return 1.0f * similarCount / (b1.size * 1.0f) > 0.7
    }
}
