// Stand-in for the vendor OS framework's com.oplus.os.OplusUsbEnvironment (not served by any registry).
package com.oplus.os;

import android.content.Context;
import android.os.Environment;

public class OplusUsbEnvironment {
    /** The internal shared storage, as the platform names it. */
    public static String getInternalPath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
