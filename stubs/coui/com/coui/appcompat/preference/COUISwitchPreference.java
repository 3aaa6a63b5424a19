// Stand-in for the COUI UI library's COUISwitchPreference: a working androidx SwitchPreferenceCompat in the COUI row
// layout.
package com.coui.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

public class COUISwitchPreference extends SwitchPreferenceCompat {
    private View mDividerStartAlignView;

    public COUISwitchPreference(Context context) {
        super(context);
        init(null);
    }

    public COUISwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public COUISwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public COUISwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        COUIPreferenceLayouts.applyDefaultLayout(this, attrs);
    }

    /** The view a divider under this row starts at: the title, once the row is bound. */
    public View getDividerStartAlignView() {
        return mDividerStartAlignView;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mDividerStartAlignView = holder.findViewById(android.R.id.title);
    }
}
