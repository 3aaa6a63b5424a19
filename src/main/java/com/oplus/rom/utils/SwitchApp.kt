/*
 * Holds one app entry for a switch list: package name, display label, icon, and checked, installed
 * and blacklisted flags.
 */
package com.oplus.rom.utils

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

import java.util.Objects

@Keep
data class SwitchApp(
    var pkgName: String
) {

    var appName: String? = null

    /**
     * The backing field is transient, so serializers that honour that modifier skip the icon.
     */
    @Transient
    var icon: Drawable? = null

    var isChecked: Boolean = false
    var isInstall: Boolean = false
    var isBlacklist: Boolean = false

    /**
     * Equality and hash use only pkgName and isChecked, so changing isChecked changes the hash of
     * an instance already in a hash set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val switchApp = other as SwitchApp
        return isChecked == switchApp.isChecked && pkgName == switchApp.pkgName
    }

    override fun hashCode(): Int {
        return Objects.hash(pkgName, isChecked)
    }

    override fun toString(): String {
        return "packageName: $pkgName check:$isChecked"
    }
}
