package com.oplus.rom.settings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import com.coui.appcompat.preference.COUIPreference;
import com.oplus.rom.ailoop.R;

/**
 * Preference with a single text view whose visibility can be switched after binding.
 */
public class TextPreference extends COUIPreference {

    private Context mContext;

    private TextView mTextView;

    public TextPreference(Context context) {
        super(context);
        initLayout(context);
    }

    public TextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public TextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public TextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    private void initLayout(Context context) {
        setLayoutResource(R.layout.text_preference);
        mContext = context;
    }

    /**
     * Binds the created View to the data for this Preference.
     * <p>
     * This is a good place to grab references to custom Views in the layout and
     * set properties on them.
     * <p>
     * Make sure to call through to the superclass's implementation.
     *
     * @param holder The ViewHolder that provides references to the views to be
     *               bound to data
     */
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Refreshed on every bind, so setViewVisibility acts on the most recently bound view.
        mTextView = (TextView) holder.findViewById(R.id.text_space_roulette_summery);

    }

    /**
     * 0 hides the text (GONE, taking no space), 1 shows it, other values are ignored; must follow
     * a bind, as mTextView is only set there.
     */
    public void setViewVisibility(int status) {
        switch (status) {
            case 0:
                mTextView.setVisibility(View.GONE);
                break;
            case 1:
                mTextView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
