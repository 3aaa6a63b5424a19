package com.oplus.aiunit.vision

/**
 * Builds the log and toString texts of the vision pieces.
 */
object TextBuilder {
    @JvmStatic
    fun start(text: String): StringBuilder = StringBuilder(text)

    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)
}
