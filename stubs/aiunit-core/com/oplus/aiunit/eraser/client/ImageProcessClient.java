// Stand-in for the AI unit SDK eraser (com.oplus.aiunit.eraser), the object-removal client of the device AI service.
package com.oplus.aiunit.eraser.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.oplus.aiunit.core.utils.AIImage;
import com.oplus.aiunit.eraser.data.PreProcessResult;

/** Local image steps around inpainting: scaling to the 512 working size, the mask's box, mask dilation. */
public class ImageProcessClient {
    private static final int WORK_SIZE = 512;

    public ImageProcessClient(Context context) {
    }

    /** Null when ready, else what is missing. */
    public String init() {
        return null;
    }

    public void stop() {
    }

    /** img and mask at 512 on the longer edge, with the mask's box (top, bottom, left, right) at that size. */
    public PreProcessResult preProcess(Bitmap img, Bitmap mask, Bitmap specificMask, Bitmap segmentMask,
            boolean needDilate) {
        float scale = (float) WORK_SIZE / Math.max(img.getWidth(), img.getHeight());
        Bitmap img512 = AIImage.scale(img, scale);
        Bitmap mask512 = Bitmap.createScaledBitmap(needDilate ? expandMask(mask) : mask, img512.getWidth(),
                img512.getHeight(), false);
        int top = Integer.MAX_VALUE, bottom = -1, left = Integer.MAX_VALUE, right = -1;
        for (int y = 0; y < mask512.getHeight(); y++) {
            for (int x = 0; x < mask512.getWidth(); x++) {
                if (isSet(mask512.getPixel(x, y))) {
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y + 1);
                    left = Math.min(left, x);
                    right = Math.max(right, x + 1);
                }
            }
        }
        return new PreProcessResult(img512, mask512,
                bottom < 0 ? null : new int[] {top, bottom, left, right});
    }

    /** The mask grown by one pixel in each direction. */
    public Bitmap expandMask(Bitmap mask) {
        Bitmap out = mask.copy(Bitmap.Config.ARGB_8888, true);
        for (int y = 0; y < mask.getHeight(); y++) {
            for (int x = 0; x < mask.getWidth(); x++) {
                if (isSet(mask.getPixel(x, y))) {
                    for (int dy = Math.max(0, y - 1); dy <= Math.min(mask.getHeight() - 1, y + 1); dy++) {
                        for (int dx = Math.max(0, x - 1); dx <= Math.min(mask.getWidth() - 1, x + 1); dx++) {
                            out.setPixel(dx, dy, mask.getPixel(x, y));
                        }
                    }
                }
            }
        }
        return out;
    }

    private static boolean isSet(int pixel) {
        return Color.alpha(pixel) > 0 && (pixel & 0xffffff) != 0;
    }
}
