/*
 * Reports whether Build.BRAND equals "oneplus" ignoring case, so "OnePlus" matches.
 */
package com.oplus.rom.utils

import android.os.Build

object OneplusUtil {
    private const val TAG = "OneplusUtil"
    private const val DEVICE_BRAND = "oneplus"

    @JvmStatic
    fun isOneplusBrand() = DEVICE_BRAND.equals(Build.BRAND, true)

}
