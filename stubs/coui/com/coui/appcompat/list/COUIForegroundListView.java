// Stand-in for the COUI UI library's COUIForegroundListView (a list): a plain ListView.
package com.coui.appcompat.list;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ListView;

public class COUIForegroundListView extends ListView {
    public COUIForegroundListView(Context context) {
        super(context);
    }

    public COUIForegroundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIForegroundListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
