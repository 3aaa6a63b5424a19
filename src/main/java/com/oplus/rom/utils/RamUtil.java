/*
 * Reports whether total device RAM, read by reflectively calling a static android.os.Process
 * method, is above 8 GB.
 */
package com.oplus.rom.utils;

import java.lang.reflect.Method;

public class RamUtil {
    private static final long GB = 1024 * 1024 * 1024;
    private static final int RAM_8 = 8;
    private static final String TAG = "RamUtil";

    public static boolean isRamOver8G() {
        boolean isRamDownTo8G;
        try {
            Class processClass = Class.forName("android.os.Process");
            Method processClassMethod = processClass.getMethod("getTotalMemory");
            // getTotalMemory is static, so invoke takes a null receiver; any reflection failure
            // ends in the catch and yields false.
            long totalMemSize = (Long) processClassMethod.invoke(null);
            // Round the total memory up to a whole number of gigabytes
            long totalMemInt = (totalMemSize + GB - 1) & ~(GB - 1);
            int ramSize = (int) ((totalMemInt / 1024) / 1024 / 1024);
            // Example: 7.6 GB rounds up to 8, which is not above RAM_8, so false; 11.5 GB rounds
            // up to 12, so true.
            if (ramSize > RAM_8) {
                isRamDownTo8G = true;
            } else {
                isRamDownTo8G = false;
            }
        } catch (Exception se) {
            DebugLog.e(TAG, se.getMessage());
            return false;
        }
        return isRamDownTo8G;
    }
}
