// Stand-in for the COUI UI library's COUIStatementClickableSpan: the span of a link in a statement text, coloured as a
// link without underline; the app overrides onClick.
package com.coui.appcompat.statement;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class COUIStatementClickableSpan extends ClickableSpan {
    private final int mLinkColor;

    public COUIStatementClickableSpan(Context context) {
        mLinkColor = context.getColor(com.support.appcompat.R.color.coui_color_primary_blue);
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mLinkColor);
        ds.setUnderlineText(false);
    }
}
