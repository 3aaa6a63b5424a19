// Stand-in for the vendor OS framework's com.oplus.util.OplusContextUtil (not served by any registry).
package com.oplus.util;

import android.content.Context;
import android.content.res.Resources;

public class OplusContextUtil {
    /** True when the context's theme is one of the vendor's (COUI) themes. */
    public static boolean isOplusStyle(Context context) {
        int theme = context.getThemeResId();
        try {
            return theme != 0 && context.getResources().getResourceEntryName(theme).contains("COUI");
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
