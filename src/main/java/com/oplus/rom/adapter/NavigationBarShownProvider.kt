/*
 * Wraps FloatingUtils.isNavigationBarShow as a no-argument Boolean function for lambda-taking
 * callers.
 */
package com.oplus.rom.adapter

import com.oplus.rom.circlemenuview.FloatingUtils

internal object NavigationBarShownProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return FloatingUtils.isNavigationBarShow()
    }
}
