// Stand-in for the COUI UI library's COUIChangeTextUtil: keeps a text view's size from growing with the system font
// scale past the given level of the platform's font scale steps (level 2: 1.15, level 4: 1.5).
package com.coui.appcompat.textutil;

import android.util.TypedValue;
import android.widget.TextView;

public class COUIChangeTextUtil {
    private static final float[] SCALE_LEVELS = {1.0f, 1.15f, 1.3f, 1.5f, 1.8f, 2.0f};

    public static void adaptFontSize(TextView textView, int level) {
        float fontScale = textView.getResources().getConfiguration().fontScale;
        float maxScale = SCALE_LEVELS[Math.max(0, Math.min(level, SCALE_LEVELS.length) - 1)];
        if (fontScale <= maxScale) {
            return;
        }
        float unscaled = textView.getTextSize() / fontScale;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unscaled * maxScale);
    }
}
