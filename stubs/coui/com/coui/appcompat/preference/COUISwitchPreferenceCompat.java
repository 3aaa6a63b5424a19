// Stand-in for the COUI UI library's COUISwitchPreferenceCompat: a working switch preference in the COUI row layout
// (which holds the assignment text view).
package com.coui.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

public class COUISwitchPreferenceCompat extends COUISwitchPreference {
    public COUISwitchPreferenceCompat(Context context) {
        super(context);
    }

    public COUISwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public COUISwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
