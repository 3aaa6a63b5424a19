// Stand-in for the vendor atlas SDK's com.oplus.atlas.DebugLog (not served by any registry).
package com.oplus.atlas;

import android.util.Log;

/** Hands on to android.util.Log. */
public class DebugLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
