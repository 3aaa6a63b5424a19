// Stand-in for the COUI UI library's COUIAlertDialogMessageView (a dialog message): a plain TextView.
package com.coui.appcompat.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

public class COUIAlertDialogMessageView extends TextView {
    public COUIAlertDialogMessageView(Context context) {
        super(context);
    }

    public COUIAlertDialogMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIAlertDialogMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
