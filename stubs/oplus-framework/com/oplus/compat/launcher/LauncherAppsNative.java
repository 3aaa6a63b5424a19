// Stand-in for the vendor compat SDK's com.oplus.compat.launcher.LauncherAppsNative (not served by any registry).
package com.oplus.compat.launcher;

import android.content.pm.OplusLauncherAppsManager;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.List;

/** The compat face of OplusLauncherAppsManager. */
public class LauncherAppsNative {
    public static ShortcutInfo getShortcuts(String packageName, List<String> shortcutIds, UserHandle user) {
        return OplusLauncherAppsManager.getInstance().getShortcuts(packageName, shortcutIds, user);
    }

    public static void startShortcut(String packageName, String shortcutId, Rect sourceBounds, Bundle options,
            UserHandle user) {
        OplusLauncherAppsManager.getInstance().startShortcut(packageName, shortcutId, sourceBounds, options, user);
    }
}
