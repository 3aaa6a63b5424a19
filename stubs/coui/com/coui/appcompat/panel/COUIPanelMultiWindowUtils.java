// Stand-in for the COUI UI library's COUIPanelMultiWindowUtils: the status bar height of the platform.
package com.coui.appcompat.panel;

import android.content.Context;
import android.content.res.Resources;

public class COUIPanelMultiWindowUtils {
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
