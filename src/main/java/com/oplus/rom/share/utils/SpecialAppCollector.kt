/*
 * Appends every visited key to pkgs, keeping duplicates and ignoring values.
 */
package com.oplus.rom.share.utils

import java.util.ArrayList

internal class SpecialAppCollector(private val pkgs: ArrayList<String>) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        pkgs.add(key)
    }

}
