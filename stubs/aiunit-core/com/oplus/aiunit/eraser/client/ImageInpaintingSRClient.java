// Stand-in for the AI unit SDK eraser (com.oplus.aiunit.eraser), the object-removal client of the device AI service.
package com.oplus.aiunit.eraser.client;

import android.content.Context;

/** Client of the inpainting super-resolution step; nothing runs between requests. */
public class ImageInpaintingSRClient {
    public ImageInpaintingSRClient(Context context) {
    }

    public void stop() {
    }
}
