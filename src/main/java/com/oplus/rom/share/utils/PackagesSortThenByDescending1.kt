/*
 * Keeps the wrapped comparator's order and breaks its ties by aiSort descending.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.share.bean.PackagesInfo
import java.util.Comparator
import kotlin.comparisons.compareValues

class PackagesSortThenByDescending1 <T> (private val comparator: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val previousCompare = comparator.compare(a, b)
        // Swapping b and a reverses the order: on a tie, aiSort 5 against 2 gives a negative
        // result, so 5 comes first, and null aiSort sorts last.
        return if (previousCompare != 0) previousCompare else compareValues((b as PackagesInfo?)?.aiSort, (a as PackagesInfo?)?.aiSort)
    }
}
