/*
 * Keeps the wrapped comparator's order and breaks its ties by weight descending.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.share.bean.PackagesInfo
import java.util.Comparator
import kotlin.comparisons.compareValues

class PackagesSortThenByDescending2 <T> (private val comparator: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val previousCompare = comparator.compare(a, b)
        // Swapping b and a reverses the order: on a tie, weight 9 against 4 gives a negative
        // result, so 9 comes first, and null weight sorts last.
        return if (previousCompare != 0) previousCompare else compareValues((b as PackagesInfo?)?.weight, (a as PackagesInfo?)?.weight)
    }
}
