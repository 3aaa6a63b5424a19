// Stand-in for the vendor compat SDK's com.oplus.compat.view.OplusSurfaceControlNative (not served by any registry).
package com.oplus.compat.view;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** This host has no compositor: a capture gives no bitmap, as the callers expect when the system can't give one. */
public class OplusSurfaceControlNative {
    public static Bitmap screenshot(Rect sourceCrop, int width, int height, int minLayer, int maxLayer) {
        return null;
    }

    public static void recycle() {
    }
}
