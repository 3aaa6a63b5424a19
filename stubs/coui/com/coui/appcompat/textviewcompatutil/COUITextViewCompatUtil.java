// Stand-in for the COUI UI library's COUITextViewCompatUtil: gives a text view a ripple shown while it is pressed.
package com.coui.appcompat.textviewcompatutil;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

public class COUITextViewCompatUtil {
    private static final int PRESS_COLOR = 0x1F000000;

    public static void setPressRippleDrawable(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setBackground(new RippleDrawable(ColorStateList.valueOf(PRESS_COLOR), textView.getBackground(),
                new ColorDrawable(Color.WHITE)));
    }
}
