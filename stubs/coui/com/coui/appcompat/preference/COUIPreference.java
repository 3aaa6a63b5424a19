// Stand-in for the COUI UI library's COUIPreference: an androidx Preference in the COUI row layout, with an
// assignment text at the row's end, a title colour, and a click listener told where the row was touched.
package com.coui.appcompat.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class COUIPreference extends Preference {
    /** Told of a click on the row, with the row and the point of the row that was touched. */
    public interface OnPreciseClickListener {
        void onPreciseClick(View view, int x, int y);
    }

    private CharSequence mAssignment;
    private ColorStateList mTitleColor;
    private OnPreciseClickListener mOnPreciseClickListener;
    private View mDividerStartAlignView;
    private View mItemView;
    private int mTouchX;
    private int mTouchY;

    public COUIPreference(Context context) {
        super(context);
        init(null);
    }

    public COUIPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public COUIPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public COUIPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        COUIPreferenceLayouts.applyDefaultLayout(this, attrs);
    }

    public void setAssignment(CharSequence assignment) {
        if (!TextUtils.equals(mAssignment, assignment)) {
            mAssignment = assignment;
            notifyChanged();
        }
    }

    public void setTitleColor(ColorStateList color) {
        mTitleColor = color;
        notifyChanged();
    }

    public void setOnPreciseClickListener(OnPreciseClickListener listener) {
        mOnPreciseClickListener = listener;
    }

    /** The view a divider under this row starts at: the title, once the row is bound. */
    public View getDividerStartAlignView() {
        return mDividerStartAlignView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mItemView = holder.itemView;
        mDividerStartAlignView = holder.findViewById(android.R.id.title);
        if (mTitleColor != null && mDividerStartAlignView instanceof TextView) {
            ((TextView) mDividerStartAlignView).setTextColor(mTitleColor);
        }
        View assignment = holder.findViewById(com.support.preference.R.id.assignment);
        if (assignment instanceof TextView) {
            ((TextView) assignment).setText(mAssignment);
            assignment.setVisibility(TextUtils.isEmpty(mAssignment) ? View.GONE : View.VISIBLE);
        }
        holder.itemView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mTouchX = (int) event.getX();
                mTouchY = (int) event.getY();
            }
            return false;
        });
    }

    @Override
    protected void onClick() {
        super.onClick();
        if (mOnPreciseClickListener != null) {
            mOnPreciseClickListener.onPreciseClick(mItemView, mTouchX, mTouchY);
        }
    }
}
