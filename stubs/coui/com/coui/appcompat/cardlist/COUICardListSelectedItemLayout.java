// Stand-in for the COUI UI library's COUICardListSelectedItemLayout (a card list row layout): a plain LinearLayout.
package com.coui.appcompat.cardlist;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class COUICardListSelectedItemLayout extends LinearLayout {
    public COUICardListSelectedItemLayout(Context context) {
        super(context);
    }

    public COUICardListSelectedItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICardListSelectedItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
