/*
 * Holds one subject entry as read-only fields with defaults, so a no-argument instance has type -1
 * and zero or false elsewhere; toString prints only type and confidence.
 */
package com.oplus.aiunit.vision.result.classify

import com.oplus.aiunit.vision.TextBuilder

class SubjectResult(
        val type: Int = -1,
        val confidence: Float = 0f,
        val x1: Float = 0f,
        val y1: Float = 0f,
        val x2: Float = 0f,
        val y2: Float = 0f,
        val width: Int = 0,
        val height: Int = 0,
        val cls: Int = 0,
        val area: Float = 0f,
        val center: Float = 0f,
        val major: Boolean = false,
): Any() {
    override fun toString(): String {
        return TextBuilder.start("SubjectResult[type:").append(type).append(", confidence:").append(confidence).append(']').toString()
    }
}
