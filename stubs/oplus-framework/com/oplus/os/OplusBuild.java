// Stand-in for the vendor OS framework's com.oplus.os.OplusBuild (not served by any registry).
package com.oplus.os;

import android.os.SystemProperties;

/**
 * The vendor OS version codes, read from system properties so that a run can set them. Unset, they name the lowest
 * codes the callers treat as the 15 platform (EdgePanelUtils: SDK_VERSION >= 34, below OPLUS_OS_16_0_0 = 37).
 */
public class OplusBuild {
    public static final String PROPERTY_OS_VERSION = "persist.oplus.os_version";
    public static final String PROPERTY_SDK_VERSION = "persist.oplus.sdk_version";
    // read by reflection (ocrclient Utils.isOsVersion11_3); below OPLUS_OS_12_2 = 25 that EdgePanelUtils names
    public static final int ValbeRen_11_3 = 22;

    public static int getOplusOSVERSION() {
        return SystemProperties.getInt(PROPERTY_OS_VERSION, 34);
    }

    public static class VERSION {
        public static final int SDK_VERSION = SystemProperties.getInt(PROPERTY_SDK_VERSION, 34);
    }
}
