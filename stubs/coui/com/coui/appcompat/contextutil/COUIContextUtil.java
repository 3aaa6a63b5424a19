// Stand-in for the COUI UI library's COUIContextUtil: colours of a context, by resource or by theme attribute.
package com.coui.appcompat.contextutil;

import android.content.Context;
import android.content.res.TypedArray;

public class COUIContextUtil {
    /** The colour the theme gives the attribute, 0 (transparent) where the theme does not set it. */
    public static int getAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
