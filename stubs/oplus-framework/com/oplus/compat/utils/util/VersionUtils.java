// Stand-in for the vendor compat SDK's com.oplus.compat.utils.util.VersionUtils (not served by any registry).
package com.oplus.compat.utils.util;

import com.oplus.os.OplusBuild;

public class VersionUtils {
    public static boolean isOsVersion11_3() {
        return OplusBuild.getOplusOSVERSION() >= OplusBuild.ValbeRen_11_3;
    }
}
