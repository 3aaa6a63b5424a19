// Stand-in for the COUI UI library's COUIClickableSpan: a link-coloured, underline-free clickable span (as a
// statement's link span) that tells its listener of each click.
package com.coui.appcompat.clickablespan;

import android.content.Context;
import android.view.View;

import com.coui.appcompat.statement.COUIStatementClickableSpan;

public class COUIClickableSpan extends COUIStatementClickableSpan {
    public interface SpannableStrClickListener {
        void onClick();
    }

    private SpannableStrClickListener mListener;

    public COUIClickableSpan(Context context) {
        super(context);
    }

    public void setStatusBarClickListener(SpannableStrClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick();
        }
    }
}
