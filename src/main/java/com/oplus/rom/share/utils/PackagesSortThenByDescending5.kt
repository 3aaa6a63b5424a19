/*
 * Keeps the wrapped comparator's result and, only when it is zero, orders by weight descending.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.share.bean.PackagesInfo
import java.util.Comparator
import kotlin.comparisons.compareValues

class PackagesSortThenByDescending5 <T> (private val comparator: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val previousCompare = comparator.compare(a, b)
        // Swapping b and a reverses the order: if a has weight 8 and b has 1, compareValues(1, 8)
        // is negative, so a goes first, and null weight goes last.
        return if (previousCompare != 0) previousCompare else compareValues((b as PackagesInfo?)?.weight, (a as PackagesInfo?)?.weight)
    }
}
