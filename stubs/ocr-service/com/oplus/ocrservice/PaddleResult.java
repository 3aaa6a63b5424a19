// Stand-in for a result type of the OCR service (com.oplus.ocrservice), another program's.
package com.oplus.ocrservice;

import android.graphics.RectF;

/** The region of interest of an image of the given size. */
public class PaddleResult {
    public RectF mResultRectF;
    public int mImageWidth;
    public int mImageHeight;

    public PaddleResult(RectF rect, int width, int height) {
        mResultRectF = rect;
        mImageWidth = width;
        mImageHeight = height;
    }
}
