// Stand-in for the vendor OS framework's android.content.pm.OplusLauncherAppsManager (not served by any registry).
package android.content.pm;

import android.app.ActivityThread;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.List;

/** Hands on to the platform's LauncherApps. */
public class OplusLauncherAppsManager {
    private static final OplusLauncherAppsManager INSTANCE = new OplusLauncherAppsManager();

    public static OplusLauncherAppsManager getInstance() {
        return INSTANCE;
    }

    private static LauncherApps launcherApps() {
        return ActivityThread.currentApplication().getSystemService(LauncherApps.class);
    }

    /** The first of the package's shortcuts with the given ids, or null. */
    public ShortcutInfo getShortcuts(String packageName, List<String> shortcutIds, UserHandle user) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setPackage(packageName)
                .setShortcutIds(shortcutIds).setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        List<ShortcutInfo> shortcuts = launcherApps().getShortcuts(query, user);
        return shortcuts == null || shortcuts.isEmpty() ? null : shortcuts.get(0);
    }

    public void startShortcut(String packageName, String shortcutId, Rect sourceBounds, Bundle startActivityOptions,
            UserHandle user) {
        launcherApps().startShortcut(packageName, shortcutId, sourceBounds, startActivityOptions, user);
    }
}
