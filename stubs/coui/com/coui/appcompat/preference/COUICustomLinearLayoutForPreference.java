// Stand-in for the COUI UI library's COUICustomLinearLayoutForPreference (a preference row layout): a plain LinearLayout.
package com.coui.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class COUICustomLinearLayoutForPreference extends LinearLayout {
    public COUICustomLinearLayoutForPreference(Context context) {
        super(context);
    }

    public COUICustomLinearLayoutForPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICustomLinearLayoutForPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
