/*
 * Keeps the wrapped comparator's result and, only when it is zero, orders by aiSort descending.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.share.bean.PackagesInfo
import java.util.Comparator
import kotlin.comparisons.compareValues

class PackagesSortThenByDescending4 <T> (private val comparator: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val previousCompare = comparator.compare(a, b)
        // Swapping b and a reverses the order: if a has aiSort 7 and b has 2, compareValues(2, 7)
        // is negative, so a goes first, and null aiSort goes last.
        return if (previousCompare != 0) previousCompare else compareValues((b as PackagesInfo?)?.aiSort, (a as PackagesInfo?)?.aiSort)
    }
}
