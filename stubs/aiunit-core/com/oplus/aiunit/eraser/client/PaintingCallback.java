// Stand-in for the AI unit SDK eraser (com.oplus.aiunit.eraser), the object-removal client of the device AI service.
package com.oplus.aiunit.eraser.client;

import com.oplus.aiunit.eraser.data.InpaintingResult;

/** Progress and stages of an inpainting run. */
public interface PaintingCallback {
    void onProgress(int progress);

    void onComplete(int stage, InpaintingResult result);
}
