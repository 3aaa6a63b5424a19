// Stand-in for the COUI UI library's COUIJumpPreference: a COUIPreference row that leads to another page, with an
// arrow at its end.
package com.coui.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

public class COUIJumpPreference extends COUIPreference {
    public COUIJumpPreference(Context context) {
        super(context);
        init();
    }

    public COUIJumpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public COUIJumpPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public COUIJumpPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setWidgetLayoutResource(com.support.preference.R.layout.coui_preference_widget_jump);
    }
}
