/*
 * Kotlin extension shorthands that forward to the PixelDpUtil conversions, with the same
 * truncation and density rules.
 */
@file:JvmName("PixelDpUtilKt")

package com.oplus.rom.utils

fun Int.castToDp(
    nowDensity: Int
): Float {
    return PixelDpUtil.castPixelToDp(this, nowDensity)
}

fun Float.castToPixel(
    nowDensity: Int
): Int {
    return PixelDpUtil.castDpToPixel(this, nowDensity)
}
