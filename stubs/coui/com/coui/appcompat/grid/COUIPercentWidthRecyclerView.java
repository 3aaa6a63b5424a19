// Stand-in for the COUI UI library's COUIPercentWidthRecyclerView: a COUIRecyclerView that, on a wide window, keeps
// its rows to a share of the width (centred), unless it is the child pane of a parent-child (split) layout, where it
// uses its whole width.
package com.coui.appcompat.grid;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.COUIRecyclerView;

public class COUIPercentWidthRecyclerView extends COUIRecyclerView {
    private static final int WIDE_WINDOW_DP = 600;
    private static final float WIDE_CONTENT_PERCENT = 0.75f;
    private boolean mIsParentChildHierarchy;

    public COUIPercentWidthRecyclerView(Context context) {
        super(context);
    }

    public COUIPercentWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPercentWidthRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsParentChildHierarchy(boolean isParentChildHierarchy) {
        mIsParentChildHierarchy = isParentChildHierarchy;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        float density = getResources().getDisplayMetrics().density;
        int side = 0;
        if (!mIsParentChildHierarchy && width > WIDE_WINDOW_DP * density) {
            side = (int) (width * (1 - WIDE_CONTENT_PERCENT) / 2);
        }
        if (getPaddingLeft() != side || getPaddingRight() != side) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
