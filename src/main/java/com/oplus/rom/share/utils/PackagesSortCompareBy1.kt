/*
 * Orders PackagesInfo items by settingSort ascending, nulls first; any other argument type throws
 * ClassCastException.
 */
package com.oplus.rom.share.utils

import com.oplus.rom.share.bean.PackagesInfo
import java.util.Comparator
import kotlin.comparisons.compareValues

class PackagesSortCompareBy1 <T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as PackagesInfo?)?.settingSort, (b as PackagesInfo?)?.settingSort)
}
