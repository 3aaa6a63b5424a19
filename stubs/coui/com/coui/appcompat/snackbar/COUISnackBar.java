// Stand-in for the COUI UI library's COUISnackBar: a bar with a message and an optional action, put over the bottom
// of the screen the given view is in, shown for the given time in milliseconds (0 or less: until dismissed).
package com.coui.appcompat.snackbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUISnackBar extends LinearLayout {
    private static final int BACKGROUND_COLOR = 0xF2333333;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    private static final int ACTION_COLOR = 0xFF2D7CF6;
    private final TextView mText;
    private final TextView mAction;
    private ViewGroup mParent;
    private int mDuration;
    private int mMarginBottom;
    private final Runnable mDismissRunnable = this::dismiss;

    private COUISnackBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        background.setCornerRadius(12 * density);
        setBackground(background);
        mText = new TextView(context);
        mText.setTextColor(TEXT_COLOR);
        addView(mText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mAction = new TextView(context);
        mAction.setTextColor(ACTION_COLOR);
        mAction.setPadding(padding, 0, 0, 0);
        mAction.setVisibility(GONE);
        addView(mAction, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static COUISnackBar make(View view, String text, int duration, int marginBottom) {
        COUISnackBar bar = new COUISnackBar(view.getContext());
        bar.mParent = findParent(view);
        bar.mText.setText(text);
        bar.mDuration = duration;
        bar.mMarginBottom = marginBottom;
        return bar;
    }

    /** The content frame of the view's window (or its root), where the bar is laid over the bottom. */
    private static ViewGroup findParent(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        return view.getRootView() instanceof ViewGroup ? (ViewGroup) view.getRootView() : null;
    }

    public void setOnAction(String text, View.OnClickListener listener) {
        mAction.setText(text);
        mAction.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        mAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    public void show() {
        if (mParent == null || getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int side = (int) (16 * getResources().getDisplayMetrics().density);
        params.setMargins(side, 0, side, mMarginBottom);
        mParent.addView(this, params);
        if (mDuration > 0) {
            postDelayed(mDismissRunnable, mDuration);
        }
    }

    public void dismiss() {
        removeCallbacks(mDismissRunnable);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
