package com.oplus.rom.utils;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * An adaptive icon re-masked to the theme's icon shape, a rounded square: the background and foreground layers are
 * drawn over the whole bounds and clipped to the shape.
 */
public class OplusAdaptiveIconDrawable extends DrawableWrapper {
    /** Corner radius of the icon shape, as a share of the icon's size. */
    private static final float CORNER_RATIO = 0.25f;
    private final Path mMask = new Path();
    private final AdaptiveIconDrawable mIcon;

    public OplusAdaptiveIconDrawable(AdaptiveIconDrawable icon) {
        super(icon);
        mIcon = icon;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float radius = Math.min(bounds.width(), bounds.height()) * CORNER_RATIO;
        mMask.reset();
        mMask.addRoundRect(new RectF(bounds), radius, radius, Path.Direction.CW);
        // The layers are a quarter larger than the icon on each side, so the visible part fills the shape.
        int insetX = bounds.width() / 4;
        int insetY = bounds.height() / 4;
        Rect layerBounds = new Rect(bounds.left - insetX, bounds.top - insetY, bounds.right + insetX,
                bounds.bottom + insetY);
        for (Drawable layer : new Drawable[]{mIcon.getBackground(), mIcon.getForeground()}) {
            if (layer != null) {
                layer.setBounds(layerBounds);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mMask);
        for (Drawable layer : new Drawable[]{mIcon.getBackground(), mIcon.getForeground()}) {
            if (layer != null) {
                layer.draw(canvas);
            }
        }
        canvas.restoreToCount(save);
    }
}
