// Stand-in for a result type of the OCR service (com.oplus.ocrservice), another program's.
package com.oplus.ocrservice;

import android.graphics.RectF;

/** The boxes of the objects found in an image. */
public class DetResult {
    public RectF[] mRects;

    public DetResult(RectF[] rects) {
        mRects = rects;
    }
}
