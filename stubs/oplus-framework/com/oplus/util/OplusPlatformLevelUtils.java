// Stand-in for the vendor OS framework's com.oplus.util.OplusPlatformLevelUtils (not served by any registry).
package com.oplus.util;

import android.content.Context;
import android.os.SystemProperties;

/** The platform's blur level, from a system property a run can set (unset: 2, full blur; 1 disables it). */
public class OplusPlatformLevelUtils {
    public static final String PROPERTY_GAUSSIAN_LEVEL = "persist.oplus.gaussian_level";
    private static final OplusPlatformLevelUtils INSTANCE = new OplusPlatformLevelUtils();

    public static OplusPlatformLevelUtils getInstance(Context context) {
        return INSTANCE;
    }

    public int getPlatformGaussianLevel() {
        return SystemProperties.getInt(PROPERTY_GAUSSIAN_LEVEL, 2);
    }
}
