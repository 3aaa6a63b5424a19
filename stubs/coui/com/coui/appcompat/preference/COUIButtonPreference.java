// Stand-in for the COUI UI library's COUIButtonPreference: a COUIPreference row with a button at its end, whose
// text, text colour, fill colour and corner radius the app sets, and whose clicks go to their own listener.
package com.coui.appcompat.preference;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

public class COUIButtonPreference extends COUIPreference {
    public interface OnButtonClickListener {
        void onButtonClick(View button);
    }

    private String mBtnText;
    private Integer mTextColor;
    private Integer mDrawableColor;
    private int mBorderRectRadius = -1;
    private OnButtonClickListener mOnButtonClickListener;

    public COUIButtonPreference(Context context) {
        super(context);
        init();
    }

    public COUIButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public COUIButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public COUIButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setWidgetLayoutResource(com.support.preference.R.layout.coui_preference_widget_button);
    }

    public void setBtnText(String text) {
        mBtnText = text;
        notifyChanged();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        notifyChanged();
    }

    public void setDrawableColor(int color) {
        mDrawableColor = color;
        notifyChanged();
    }

    public void setBorderRectRadius(int radius) {
        mBorderRectRadius = radius;
        notifyChanged();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.findViewById(com.support.preference.R.id.coui_button_preference_button);
        if (!(view instanceof TextView)) {
            return;
        }
        TextView button = (TextView) view;
        button.setText(mBtnText);
        if (mTextColor != null) {
            button.setTextColor(mTextColor);
        }
        if (mDrawableColor != null || mBorderRectRadius >= 0) {
            GradientDrawable background = new GradientDrawable();
            if (mDrawableColor != null) {
                background.setColor(mDrawableColor);
            }
            if (mBorderRectRadius >= 0) {
                background.setCornerRadius(mBorderRectRadius);
            }
            button.setBackground(background);
        }
        button.setOnClickListener(v -> {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onButtonClick(v);
            }
        });
    }
}
