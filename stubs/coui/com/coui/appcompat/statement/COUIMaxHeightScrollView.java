// Stand-in for the COUI UI library's COUIMaxHeightScrollView (a scroll view of bounded height): a plain ScrollView.
package com.coui.appcompat.statement;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ScrollView;

public class COUIMaxHeightScrollView extends ScrollView {
    public COUIMaxHeightScrollView(Context context) {
        super(context);
    }

    public COUIMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIMaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
