/*
 * Integer codes for the sRGB and P3 screen color spaces.
 */
package com.oplus.vfxsdk.naive.coe.model

object ScreenColorSpace {
    const val SRGB = 0
    const val P3 = 2
}
