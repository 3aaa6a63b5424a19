/*
 * Mutable holder for density, width and height, each -1 until set.
 */
package com.oplus.rom.utils

data class InitialSizes(
    var density: Int = -1,
    var width: Int = -1,
    var height: Int = -1,
)
