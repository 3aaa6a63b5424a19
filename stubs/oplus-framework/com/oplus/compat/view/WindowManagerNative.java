// Stand-in for the vendor compat SDK's com.oplus.compat.view.WindowManagerNative (not served by any registry).
package com.oplus.compat.view;

import android.util.DisplayMetrics;
import android.view.Display;

public class WindowManagerNative {
    /** The platform's stable density of the default display; -1 for another. */
    public static int getInitialDisplayDensity(int displayId) {
        return displayId == Display.DEFAULT_DISPLAY ? DisplayMetrics.DENSITY_DEVICE_STABLE : -1;
    }
}
