// Stand-in for the COUI UI library's COUINavigationBarUtil: whether the device shows a navigation bar, as the
// platform's configuration (config_showNavigationBar) says.
package com.coui.appcompat.panel;

import android.content.Context;
import android.content.res.Resources;

public class COUINavigationBarUtil {
    public static boolean isNavigationBarShow(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }
}
