// Stand-in for the COUI UI library's COUIMaxHeightNestedScrollView (a nested scroll view of bounded height): a plain NestedScrollView.
package com.coui.appcompat.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class COUIMaxHeightNestedScrollView extends NestedScrollView {
    public COUIMaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public COUIMaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIMaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
