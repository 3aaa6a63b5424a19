// Stand-in for the COUI UI library's COUIVersionUtil: the version code of the device's OS skin, read from the system
// property ro.build.version.coui_os_code (0 where the property is not set, as on a plain Android device).
package com.coui.appcompat.version;

import android.os.SystemProperties;

public class COUIVersionUtil {
    static final String PROPERTY = "ro.build.version.coui_os_code";

    public static int getOSVersionCode() {
        return SystemProperties.getInt(PROPERTY, 0);
    }
}
