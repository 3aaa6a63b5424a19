// Stand-in for the vendor compat SDK's com.oplus.compat.content.IntentNative (not served by any registry).
package com.oplus.compat.content;

import android.content.Intent;
import android.util.Log;

public class IntentNative {
    /** The vendor flags steer only the vendor activity manager, which this host hasn't got: they are logged. */
    public static void setOplusFlags(Intent intent, int flags) {
        Log.d("IntentNative", "oplus flags " + flags + " for " + intent);
    }
}
