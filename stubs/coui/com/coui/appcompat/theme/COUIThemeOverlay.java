// Stand-in for the COUI UI library's COUIThemeOverlay: adds the COUI theme attributes (colours, preference and bottom
// sheet themes) to a context's theme where that theme lacks them.
package com.coui.appcompat.theme;

import android.content.Context;

public class COUIThemeOverlay {
    private static final COUIThemeOverlay INSTANCE = new COUIThemeOverlay();

    public static COUIThemeOverlay getInstance() {
        return INSTANCE;
    }

    public void applyThemeOverlays(Context context) {
        context.getTheme().applyStyle(com.support.appcompat.R.style.ThemeOverlay_COUI, false);
    }
}
