// Stand-in for the vendor OS framework's com.oplus.multiapp.OplusMultiAppManager (not served by any registry).
package com.oplus.multiapp;

import android.app.ActivityThread;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** App cloning: this host clones no app; a clone's alias would be the app's label. */
public class OplusMultiAppManager {
    private static final OplusMultiAppManager INSTANCE = new OplusMultiAppManager();

    public static OplusMultiAppManager getInstance() {
        return INSTANCE;
    }

    public List<String> getMultiAppList(int type) {
        return new ArrayList<>();
    }

    public String getMultiAppAlias(String packageName) {
        PackageManager pm = ActivityThread.currentApplication().getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
