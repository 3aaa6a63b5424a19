// Stand-in for the vendor wrapper SDK's com.oplus.wrapper.os.SystemProperties (not served by any registry).
package com.oplus.wrapper.os;

/** Hands on to the platform's system properties. */
public class SystemProperties {
    public static String get(String key, String def) {
        return android.os.SystemProperties.get(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return android.os.SystemProperties.getBoolean(key, def);
    }
}
