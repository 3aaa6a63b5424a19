// Part of the stand-in for the COUI UI library's bottom panels: the panel's frame, a vertical layout of a drag handle,
// a divider (hidden until asked for) and the panel's content.
package com.coui.appcompat.panel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class COUIDraggableLinearLayout extends LinearLayout {
    private static final int HANDLE_COLOR = 0x33000000;
    private static final int DIVIDER_COLOR = 0x1F000000;
    private final View mDragView;
    private final View mDivider;
    private final FrameLayout mContent;

    public COUIDraggableLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mDragView = new View(context);
        GradientDrawable handle = new GradientDrawable();
        handle.setColor(HANDLE_COLOR);
        handle.setCornerRadius(2 * density);
        mDragView.setBackground(handle);
        LayoutParams handleParams = new LayoutParams((int) (32 * density), (int) (4 * density));
        handleParams.gravity = Gravity.CENTER_HORIZONTAL;
        handleParams.topMargin = handleParams.bottomMargin = (int) (8 * density);
        addView(mDragView, handleParams);
        mDivider = new View(context);
        mDivider.setBackgroundColor(DIVIDER_COLOR);
        mDivider.setVisibility(GONE);
        addView(mDivider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        mContent = new FrameLayout(context);
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The handle at the top of the panel that shows it can be dragged. */
    public View getDragView() {
        return mDragView;
    }

    public void setDividerVisibility(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    void setContent(View view) {
        mContent.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mContent.addView(view);
    }
}
