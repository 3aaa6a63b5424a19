// Stand-in for the vendor commons library's com.coloros.commons.utils.LogUtils (not served by any registry).
package com.coloros.commons.utils;

import android.util.Log;

/** Hands on to android.util.Log. */
public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
