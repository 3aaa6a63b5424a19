/*
 * Static preference row that shows the explanation layout for the power-saving statistics; it sets
 * only its layout and leaves all binding to the base class.
 */
package com.oplus.rom.batterystat.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.oplus.rom.R;

public class BatteryEnduranceExplainPreference extends Preference {
    private static final String TAG = "BatteryLevelViewPreference";
    private Context mContext;

    public BatteryEnduranceExplainPreference(Context context){
        this(context,null);
        mContext = context;
    }

    public BatteryEnduranceExplainPreference( Context context, AttributeSet attrs){
        this(context,attrs,0);
        mContext = context;
    }

    public BatteryEnduranceExplainPreference( Context context, AttributeSet attrs, int defStyleAttr){
        this(context, attrs, defStyleAttr, 0);
        mContext = context;
    }

    /**
     * The layout is set here, so every other constructor, which chains to this one, gets the same
     * row.
     */
    public BatteryEnduranceExplainPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.battery_save_stat_explain_layout);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // Adds nothing beyond the base binding, because the layout has no views that need data.
        super.onBindViewHolder(holder);
    }

}
