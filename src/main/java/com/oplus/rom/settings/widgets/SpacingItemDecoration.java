/*
 * An item decoration that adds a fixed bottom offset, in pixels as passed, under each item.
 */
package com.oplus.rom.settings.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given spacing below every item of a grid.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;

    public SpacingItemDecoration(int spacing) {
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom is set; RecyclerView zeroes the rect before this call, so other sides
        // get no spacing, and the last item gets it too.
        outRect.bottom = mSpacing;
    }
}
