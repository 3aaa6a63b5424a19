// Stand-in for the vendor OS framework's com.oplus.content.OplusFeatureConfigManager (not served by any registry).
package com.oplus.content;

import android.app.ActivityThread;

/** The device's features are the package manager's system features (a run declares them there). */
public class OplusFeatureConfigManager {
    private static final OplusFeatureConfigManager INSTANCE = new OplusFeatureConfigManager();

    public static OplusFeatureConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean hasFeature(String name) {
        return ActivityThread.currentApplication().getPackageManager().hasSystemFeature(name);
    }
}
