/*
 * Adds up the minutes of the power-saving records it is given and shows the total as hours and
 * minutes. The first line is 36dp and the rest is 12dp. setData must come before the row is bound,
 * because binding calls generalData, which loops over mData without a null check. An info icon in
 * the row opens a tooltip that is created once and then reused.
 */
package com.oplus.rom.batterystat.preference;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.coui.appcompat.tooltips.COUIToolTips;
import com.oplus.rom.R;
import com.oplus.rom.batterystat.PowerSavingRecord;

import java.util.List;

public class BatteryEnduranceSumPreference extends Preference {
    private static final String TAG = "BatteryLevelViewPreference";

    private Context mContext;
    private ImageView mImageView;
    private TextView mTextView;
    private COUIToolTips mToolTips;
    /**
     * Holds the caller's list by reference; it is read only when generalData runs on bind.
     */
    List<PowerSavingRecord> mData;

    public BatteryEnduranceSumPreference(Context context){
        this(context,null);
        mContext = context;
    }

    public BatteryEnduranceSumPreference( Context context, AttributeSet attrs){
        this(context,attrs,0);
        mContext = context;
    }

    public BatteryEnduranceSumPreference( Context context, AttributeSet attrs, int defStyleAttr){
        this(context, attrs, defStyleAttr, 0);
        mContext = context;
    }

    public BatteryEnduranceSumPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.battery_endurance_sum_preference_layout);
        mContext = context;
    }

    /**
     * Sums getMin over all records and picks one of three formats. For example, 135 min gives 2 h
     * 15 min through text3, 60 min gives 1 h through text1, and 45 min gives 45 min through text2.
     */
    public void generalData(){
        int sumMinutes = 0;
        for (PowerSavingRecord record: mData){
            sumMinutes = sumMinutes + record.getMin();
        }
        int preHour = sumMinutes / 60;
        int afterMinute = sumMinutes % 60;
        String text;
        // Under an hour only minutes show. Whole hours drop the minutes, and any other total shows
        // both.
        if (preHour == 0){
            text = getContext().getString(R.string.power_save_stat_total_text2, afterMinute);
        } else if (afterMinute == 0){
            text = getContext().getString(R.string.power_save_stat_total_text1, preHour);
        } else {
            text = getContext().getString(R.string.power_save_stat_total_text3, preHour, afterMinute);
        }
        // The formatted string may have a newline; the part before it is drawn large and the part
        // after it is drawn small.
        String[] splits = text.split("\n");
        if (splits != null && splits.length > 0){
            SpannableString span = new SpannableString(text);
            AbsoluteSizeSpan displaySizeSpan = new AbsoluteSizeSpan(36,true);
            // The true flag makes 36 a dip size, so it scales with display density.
            span.setSpan(displaySizeSpan,0,splits[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan displaySizeSpan1 = new AbsoluteSizeSpan(12,true);
            // Holds only when at least one character follows the newline. Without a newline,
            // splits[0] is the whole text and no small span is applied.
            if (text.length() > splits[0].length() + 1){
                span.setSpan(displaySizeSpan1,splits[0].length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // mTextView is null until the first bind, so a call before binding formats the text
            // but shows nothing.
            if (mTextView != null){
                mTextView.setText(span);
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mImageView = (ImageView) holder.itemView.findViewById(R.id.power_save_stat_sum_explain_image);
        mTextView = (TextView) holder.itemView.findViewById(R.id.power_save_stat_sum_text);
        generalData();
        // The tooltip is built on first tap and kept. A tap while it is showing does nothing, so
        // it is not shown twice.
        mImageView.setOnClickListener(v -> {
            if (mToolTips == null) {
                mToolTips = new COUIToolTips(getContext(), 1);
                mToolTips.setContent(getContext().getString(R.string.power_save_stat_update));
                mToolTips.setDismissOnTouchOutside(true);
            }
            if (!mToolTips.isShowing()) {
                mToolTips.show(mImageView);
            }
        });
    }

    /**
     * Stores the reference without copying; the total is recomputed only at the next bind.
     */
    public void setData(List<PowerSavingRecord> powerSavingRecords){
        mData = powerSavingRecords;
    }

}
