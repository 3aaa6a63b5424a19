// Stand-in for the vendor OS framework's com.oplus.app.OplusAppInfo (not served by any registry).
package com.oplus.app;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;

/** One task shown on a display. */
public class OplusAppInfo {
    public ComponentName topActivity;
    public ApplicationInfo appInfo;
    public int windowingMode;
    public int displayId;
}
