// Stand-in for the COUI UI library's COUIBottomSheetDialog: a material BottomSheetDialog whose content sits in a
// panel frame with a drag handle, with the sizing (height, width, preferred width, tiny screen), outside-touch,
// tint and expand/collapse callbacks the app uses.
package com.coui.appcompat.panel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class COUIBottomSheetDialog extends BottomSheetDialog {
    /** Told when the panel has come fully up and when it has gone down (collapsed, hidden or dismissed). */
    public interface BottomSheetDialogAnimatorListener {
        void onBottomSheetDialogCollapsed();

        void onBottomSheetDialogExpanded();
    }

    private final COUIDraggableLinearLayout mDragableLinearLayout;
    private View mContentView;
    private View.OnTouchListener mOutSideViewTouchListener;
    private BottomSheetDialogAnimatorListener mAnimatorListener;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int mPreferWidth;
    private ColorStateList mPanelTint;

    public COUIBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        mDragableLinearLayout = new COUIDraggableLinearLayout(getContext());
        getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (mAnimatorListener == null) {
                    return;
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mAnimatorListener.onBottomSheetDialogExpanded();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED
                        || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mAnimatorListener.onBottomSheetDialogCollapsed();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        mDragableLinearLayout.setContent(view);
        super.setContentView(mDragableLinearLayout);
        applyOutSideViewTouchListener();
        applySheetSize();
        applyPanelTint();
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResId, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        setContentView(view);
    }

    /** The view the app gave setContentView. */
    public View getContentView() {
        return mContentView;
    }

    public COUIDraggableLinearLayout getDragableLinearLayout() {
        return mDragableLinearLayout;
    }

    /** Touches outside the panel go to this listener (which consumes them by returning true) instead of cancelling. */
    public void setOutSideViewTouchListener(View.OnTouchListener listener) {
        mOutSideViewTouchListener = listener;
        applyOutSideViewTouchListener();
    }

    public void setHeight(int height) {
        mHeight = height;
        applySheetSize();
    }

    public void setWidth(int width) {
        mWidth = width;
        applySheetSize();
    }

    /** A width the panel keeps to (centred) until delPreferWidth. */
    public void setPreferWidth(int width) {
        mPreferWidth = width;
        applySheetSize();
    }

    public void delPreferWidth() {
        mPreferWidth = 0;
        applySheetSize();
    }

    /** On a tiny screen the panel takes the whole height and opens fully. */
    public void setIsInTinyScreen(boolean isInTinyScreen, boolean animate) {
        if (isInTinyScreen) {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** With false the panel opens at its full height and cannot be pulled further up or half down. */
    public void setCanPullUp(boolean canPullUp) {
        BottomSheetBehavior<?> behavior = getBehavior();
        behavior.setFitToContents(true);
        behavior.setSkipCollapsed(!canPullUp);
        if (!canPullUp) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void setBottomSheetDialogAnimatorListener(BottomSheetDialogAnimatorListener listener) {
        mAnimatorListener = listener;
    }

    public void setPanelBackgroundTintColor(int color) {
        mPanelTint = ColorStateList.valueOf(color);
        applyPanelTint();
    }

    /** Dismisses the panel; the stand-in has no slide-down animation to play, so both ways it goes at once. */
    public void dismiss(boolean withAnimation) {
        dismiss();
    }

    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && mAnimatorListener != null) {
            mAnimatorListener.onBottomSheetDialogCollapsed();
        }
    }

    private View sheet() {
        return findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }

    private void applyOutSideViewTouchListener() {
        View outside = findViewById(com.google.android.material.R.id.touch_outside);
        if (outside != null && mOutSideViewTouchListener != null) {
            outside.setOnTouchListener(mOutSideViewTouchListener);
        }
    }

    private void applySheetSize() {
        View sheet = sheet();
        if (sheet == null) {
            return;
        }
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.width = mPreferWidth > 0 ? mPreferWidth : mWidth;
        params.height = mHeight;
        sheet.setLayoutParams(params);
        if (mHeight > 0) {
            getBehavior().setPeekHeight(mHeight);
        }
    }

    private void applyPanelTint() {
        View sheet = sheet();
        if (sheet != null && mPanelTint != null) {
            ViewCompat.setBackgroundTintList(sheet, mPanelTint);
        }
    }
}
