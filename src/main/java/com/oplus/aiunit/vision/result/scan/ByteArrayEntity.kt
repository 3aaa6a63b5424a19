/*
 * Wraps raw image bytes with their width and height; as a data class, its equality compares the
 * array by reference, not by content.
 */
package com.oplus.aiunit.vision.result.scan

data class ByteArrayEntity @JvmOverloads constructor(
    val byteArray: ByteArray,
    val width: Int,
    val height: Int
) {
    override fun toString(): String {
        return StringBuilder("Entity(size: ").append(byteArray.size).append(", width: ").append(width).append(", height: ")
            .append(height).append(')').toString()
    }
}
