// Stand-in for the vendor compat SDK's com.oplus.compat.content.pm.PackageManagerNative (not served).
package com.oplus.compat.content.pm;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class PackageManagerNative {
    /** No theme engine styles icons on this host: the app's own icon stands. */
    public static Drawable getUxIconDrawable(PackageManager pm, String packageName, Drawable icon, boolean forceShape) {
        return icon;
    }
}
