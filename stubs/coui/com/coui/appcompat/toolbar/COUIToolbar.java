// Stand-in for the COUI UI library's COUIToolbar: an androidx Toolbar that can centre its title.
package com.coui.appcompat.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class COUIToolbar extends Toolbar {
    private boolean mTitleCenterStyle;

    public COUIToolbar(Context context) {
        super(context);
    }

    public COUIToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With the centre style the title is laid out in the middle of the bar instead of after the navigation icon. */
    public void setIsTitleCenterStyle(boolean center) {
        mTitleCenterStyle = center;
        requestLayout();
    }

    /** Marks a toolbar shown inside a side navigation bar's pane: it then shows no navigation (back) icon. */
    public void setIsInsideSideNavigationBar(boolean inside) {
        if (inside) {
            setNavigationIcon(null);
        }
    }

    /** The text view showing the title, null while the toolbar has no title. */
    public TextView getTitleView() {
        CharSequence title = getTitle();
        if (title == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && TextUtils.equals(title, ((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        TextView titleView = mTitleCenterStyle ? getTitleView() : null;
        if (titleView != null) {
            int left = (getWidth() - titleView.getWidth()) / 2;
            titleView.offsetLeftAndRight(left - titleView.getLeft());
        }
    }
}
