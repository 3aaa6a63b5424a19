/*
 * Keeps the wrapped comparator's order and breaks its ties by defaultSort descending.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.share.bean.PackagesInfo
import java.util.Comparator
import kotlin.comparisons.compareValues

class PackagesSortThenByDescending3 <T> (private val comparator: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val previousCompare = comparator.compare(a, b)
        // Swapping b and a reverses the order: on a tie, defaultSort 3 against 1 gives a negative
        // result, so 3 comes first, and null sorts last.
        return if (previousCompare != 0) previousCompare else compareValues((b as PackagesInfo?)?.defaultSort, (a as PackagesInfo?)?.defaultSort)
    }
}
