package com.rensalia.aon.utils.common;

import android.util.Log;

/**
 * The AON SDK's log, on android.util.Log.
 */
public final class CVLog {
    private CVLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
