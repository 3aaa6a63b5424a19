// Stand-in for the vendor compat SDK's com.oplus.compat.content.res.ConfigurationNative (not served by any registry).
package com.oplus.compat.content.res

import android.content.res.Configuration
import android.os.SystemProperties

object ConfigurationNative {
    /** The vendor theme flags that the platform Configuration doesn't carry, read from a property a run can set. */
    const val PROPERTY_THEME_CHANGED_FLAGS = "persist.oplus.theme_changed_flags"

    @JvmStatic
    fun getThemeChangedFlags(configuration: Configuration): Long =
        SystemProperties.getLong(PROPERTY_THEME_CHANGED_FLAGS, 0L)
}
