// Stand-in for the COUI UI library's COUIAlertDialogClipCornerLinearLayout (a dialog layout): a plain LinearLayout.
package com.coui.appcompat.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class COUIAlertDialogClipCornerLinearLayout extends LinearLayout {
    public COUIAlertDialogClipCornerLinearLayout(Context context) {
        super(context);
    }

    public COUIAlertDialogClipCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIAlertDialogClipCornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
