// Stand-in for the vendor compat SDK's com.oplus.compat.app.ActivityManagerNative (not served by any registry).
package com.oplus.compat.app;

import android.content.res.Configuration;
import android.content.res.Resources;

public class ActivityManagerNative {
    /** The system's configuration (its locales, ...). */
    public static Configuration getConfiguration() {
        return new Configuration(Resources.getSystem().getConfiguration());
    }
}
