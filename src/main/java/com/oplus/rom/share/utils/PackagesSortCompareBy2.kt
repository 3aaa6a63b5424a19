/*
 * Compares PackagesInfo items by settingSort ascending with null values first; non-PackagesInfo
 * arguments throw ClassCastException.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.share.bean.PackagesInfo
import java.util.Comparator
import kotlin.comparisons.compareValues

class PackagesSortCompareBy2 <T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as PackagesInfo?)?.settingSort, (b as PackagesInfo?)?.settingSort)
}
