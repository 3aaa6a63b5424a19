// Stand-in for the COUI UI library's COUIFullPageStatement: a statement page, a header (logo, app name, app message,
// each shown once set), a title, the scrolling statement text, and at the bottom an agree button and an exit text
// button whose clicks go to one listener.
package com.coui.appcompat.statement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.coui.appcompat.button.COUIButton;

public class COUIFullPageStatement extends LinearLayout {
    public interface OnButtonClickListener {
        void onBottomButtonClick();

        void onExitButtonClick();
    }

    private final ImageView mLogo;
    private final TextView mAppName;
    private final TextView mAppMessage;
    private final TextView mTitle;
    private final TextView mAppStatement;
    private final COUIButton mBottomButton;
    private final TextView mExitButton;
    private OnButtonClickListener mListener;

    public COUIFullPageStatement(Context context) {
        this(context, null);
    }

    public COUIFullPageStatement(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIFullPageStatement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mLogo = new ImageView(context);
        mLogo.setVisibility(GONE);
        addView(mLogo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mAppName = hiddenText(context, 18);
        mAppMessage = hiddenText(context, 14);
        mTitle = hiddenText(context, 20);
        ScrollView scroll = new ScrollView(context);
        mAppStatement = new TextView(context);
        scroll.addView(mAppStatement);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mBottomButton = new COUIButton(context);
        mBottomButton.setText(com.support.appcompat.R.string.coui_statement_agree);
        mBottomButton.setTextColor(context.getColor(com.support.appcompat.R.color.coui_color_white));
        mBottomButton.setBackgroundTintList(ColorStateList.valueOf(
                context.getColor(com.support.appcompat.R.color.coui_color_primary_blue)));
        mBottomButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBottomButtonClick();
            }
        });
        addView(mBottomButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mExitButton = new TextView(context);
        mExitButton.setText(com.support.appcompat.R.string.coui_statement_exit);
        mExitButton.setGravity(Gravity.CENTER);
        mExitButton.setPadding(0, padding / 2, 0, padding / 2);
        mExitButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onExitButtonClick();
            }
        });
        addView(mExitButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView hiddenText(Context context, int sizeSp) {
        TextView text = new TextView(context);
        text.setTextSize(sizeSp);
        text.setGravity(Gravity.CENTER);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(VISIBLE);
    }

    public TextView getAppStatement() {
        return mAppStatement;
    }

    public void setAppStatement(CharSequence statement) {
        mAppStatement.setText(statement);
    }

    public void setTitleText(String title) {
        show(mTitle, title);
    }

    public void setButtonListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    void setLogoDrawable(Drawable logo) {
        mLogo.setImageDrawable(logo);
        mLogo.setVisibility(logo == null ? GONE : VISIBLE);
    }

    void setAppName(CharSequence name) {
        show(mAppName, name);
    }

    void setAppMessage(CharSequence message) {
        show(mAppMessage, message);
    }

    void setBottomButtonText(CharSequence text) {
        mBottomButton.setText(text);
    }

    void setExitButtonText(CharSequence text) {
        mExitButton.setText(text);
    }
}
