/*
 * Returns the sign from toInt(), so 0.7f yields 0.
 */
package com.oplus.rom.utils

fun <T : Number> T.getSign(): Int {
    return when {
        this.toInt() > 0 -> 1
        this.toInt() < 0 -> -1
        else -> 0
    }
}
