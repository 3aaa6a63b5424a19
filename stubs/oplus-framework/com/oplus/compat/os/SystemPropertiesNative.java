// Stand-in for the vendor compat SDK's com.oplus.compat.os.SystemPropertiesNative (not served by any registry).
package com.oplus.compat.os;

import android.os.SystemProperties;

/** Hands on to the platform's system properties. */
public class SystemPropertiesNative {
    public static String get(String key) {
        return SystemProperties.get(key);
    }

    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static int getInt(String key, int def) {
        return SystemProperties.getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }
}
