// Stand-in for the COUI UI library's COUIToolTips: a tip bubble with a text, shown in a pop-up window under an anchor
// view; it can go away on a touch outside it. The stand-in has one look for every style.
package com.coui.appcompat.tooltips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class COUIToolTips extends PopupWindow {
    private static final int BACKGROUND_COLOR = 0xF2333333;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    private final TextView mContent;

    public COUIToolTips(Context context, int style) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mContent = new TextView(context);
        mContent.setTextColor(TEXT_COLOR);
        int padding = (int) (12 * density);
        mContent.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        background.setCornerRadius(8 * density);
        setBackgroundDrawable(background);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setContent(CharSequence content) {
        mContent.setText(content);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
