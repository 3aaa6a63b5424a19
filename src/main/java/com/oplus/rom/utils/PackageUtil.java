/*
 * Looks up an installed package's display label and icon through PackageManager. When the package
 * cannot be found, it falls back to the package name for the label and to null for the icon.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.coloros.commons.utils.LogUtils;

public class PackageUtil {
    private static final String TAG = "PackageUtil";

    /**
     * Loads the label from the package's ApplicationInfo. A NameNotFoundException is only logged,
     * after which the method falls through and returns packageName itself, so a caller asking
     * about an unknown package gets its own argument back.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(TAG, "ensureLabel: PackageManager.NameNotFoundException");
        }
        return packageName;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        // A null packageName returns null without querying PackageManager, the same result as a
        // package that is not found.
        if (packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                return applicationInfo.loadIcon(pm);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.d(TAG, "getAppIcon: PackageManager.IconNotFoundException");
                return null;
            }
        }
        return null;
    }
}
