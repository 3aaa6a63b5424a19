/*
 * Sets result to true when a visited key equals pkgName; it ignores the value and never resets
 * result.
 */
package com.oplus.rom.share.utils

import kotlin.jvm.internal.Ref

internal class SchemeSupportCallback(
    private val pkgName: String,
    private val result: Ref.BooleanRef
) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        if (pkgName == key) result.element = true
    }
}
