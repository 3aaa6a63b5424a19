/*
 * Receives face results as landmark points with a face box, or as eye-open and face-present flags.
 */
package com.oplus.rom.tiredanalysis;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public interface OnPoint {
    void onPoint(List<PointF> listPointF, RectF rectF);

    void onPointEyeState(boolean isEyeOpen,boolean hasFace);
}
