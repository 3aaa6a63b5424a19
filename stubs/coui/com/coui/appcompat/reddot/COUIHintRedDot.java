// Stand-in for the COUI UI library's COUIHintRedDot (a hint dot): a view drawn as a red dot.
package com.coui.appcompat.reddot;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class COUIHintRedDot extends View {
    public COUIHintRedDot(Context context) {
        this(context, null);
    }

    public COUIHintRedDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIHintRedDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(context.getColor(com.support.appcompat.R.color.coui_color_error));
        setBackground(dot);
    }
}
