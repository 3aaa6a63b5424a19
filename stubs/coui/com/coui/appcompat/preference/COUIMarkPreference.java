// Stand-in for the COUI UI library's COUIMarkPreference: a row of a single-choice list, checked with a mark; a click
// checks it, a click on the checked row leaves it checked.
package com.coui.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

public class COUIMarkPreference extends CheckBoxPreference {
    public COUIMarkPreference(Context context) {
        super(context);
        init(null);
    }

    public COUIMarkPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public COUIMarkPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public COUIMarkPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        COUIPreferenceLayouts.applyDefaultLayout(this, attrs);
    }

    @Override
    protected void onClick() {
        if (!isChecked()) {
            super.onClick();
        }
    }
}
