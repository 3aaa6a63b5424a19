// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.utils;

import android.graphics.Bitmap;

/** Bitmap scaling helpers. */
public final class AIImage {
    private AIImage() {
    }

    /** How many times the shorter edge of w x h exceeds target (1 / scale brings it there). */
    public static float minEdgeScaleToSpecificValue(int w, int h, int target) {
        return (float) Math.min(w, h) / target;
    }

    public static Bitmap scale(Bitmap bitmap, float scale) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
