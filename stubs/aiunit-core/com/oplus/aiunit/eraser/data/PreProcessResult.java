// Stand-in for the AI unit SDK eraser (com.oplus.aiunit.eraser), the object-removal client of the device AI service.
package com.oplus.aiunit.eraser.data;

import android.graphics.Bitmap;

/** The image and mask at working size, and the mask's box (top, bottom, left, right), null when empty. */
public class PreProcessResult {
    public final Bitmap img512;
    public final Bitmap mask512;
    public final int[] coords;

    public PreProcessResult(Bitmap img512, Bitmap mask512, int[] coords) {
        this.img512 = img512;
        this.mask512 = mask512;
        this.coords = coords;
    }
}
