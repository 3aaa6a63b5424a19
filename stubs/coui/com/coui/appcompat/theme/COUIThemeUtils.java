// Stand-in for the COUI UI library's COUIThemeUtils: reads a colour attribute of a context's theme.
package com.coui.appcompat.theme;

import android.content.Context;

import com.coui.appcompat.contextutil.COUIContextUtil;

public class COUIThemeUtils {
    public static int getThemeAttrColor(Context context, int attr) {
        return COUIContextUtil.getAttrColor(context, attr);
    }
}
