/*
 * Adds a clickable assignment text to a COUI switch preference row. Each bind looks up the view
 * with id assignment and attaches one click listener created at construction. A tap on it is
 * forwarded to whatever OnAssignmentClickListener is registered at that moment. Because the
 * listener is read at click time, it may be registered before or after the row is bound. With none
 * registered, a tap does nothing.
 */
package com.oplus.rom.settings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.coui.appcompat.preference.COUISwitchPreferenceCompat;
import com.support.preference.R;

public class MoreSummarySwitchPreference extends COUISwitchPreferenceCompat {

    private OnAssignmentClickListener mOnAssignmentClickListener;
    private View.OnClickListener mAssignmentClickListener;

    public interface OnAssignmentClickListener {
        void onAssignmentClick();
    }

    public MoreSummarySwitchPreference(Context context) {
        super(context);
        init();
    }

    public MoreSummarySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoreSummarySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MoreSummarySwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Built once per preference and reattached on every bind, so rebinding to a recycled row
        // reuses this object instead of creating a new one each time.
        mAssignmentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleAssignmentClick();
            }
        };
    }

    /**
     * Returns null when the holder is null, the layout has no assignment view, or that view is not
     * a TextView, so callers must check for null.
     */
    public TextView getAssignmentTextView(PreferenceViewHolder holder) {
        if (holder == null) {
            return null;
        }
        View view = holder.findViewById(R.id.assignment);
        if (view instanceof TextView) {
            return (TextView) view;
        }
        return null;
    }

    public void handleAssignmentClick() {
        if (mOnAssignmentClickListener != null) {
            mOnAssignmentClickListener.onAssignmentClick();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView assignment = getAssignmentTextView(holder);
        if (assignment != null) {
            assignment.setOnClickListener(null);
            assignment.setOnClickListener(mAssignmentClickListener);
            assignment.setClickable(true);
            assignment.setFocusable(true);
        }

    }

    public void setOnAssignmentClickListener(OnAssignmentClickListener onAssignmentClickListener) {
        this.mOnAssignmentClickListener = onAssignmentClickListener;
    }

}
