// Stand-in for the COUI UI library's COUITimeLimitPicker: a time picker of scrolling wheels (the platform's
// NumberPicker) for the hour, the minute and, in 12-hour view, AM/PM; each change is reported with the hour of day
// (0-23) and the minute.
package com.coui.appcompat.picker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class COUITimeLimitPicker extends LinearLayout {
    public interface OnTimeChangedListener {
        void onTimeChanged(COUITimeLimitPicker view, int hourOfDay, int minute);
    }

    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;
    private final NumberPicker mAmPmPicker;
    private boolean mIs24HourView;
    private int mHourOfDay;
    private int mMinute;
    private OnTimeChangedListener mOnTimeChangedListener;

    public COUITimeLimitPicker(Context context) {
        this(context, null);
    }

    public COUITimeLimitPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUITimeLimitPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHourPicker = addPicker(context);
        mMinutePicker = addPicker(context);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        mAmPmPicker = addPicker(context);
        mAmPmPicker.setMinValue(0);
        mAmPmPicker.setMaxValue(1);
        mAmPmPicker.setDisplayedValues(DateFormatSymbols.getInstance().getAmPmStrings());
        mHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        mMinutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        mAmPmPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        setIs24HourView(DateFormat.is24HourFormat(context));
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return picker;
    }

    public void setIs24HourView(Boolean is24HourView) {
        mIs24HourView = Boolean.TRUE.equals(is24HourView);
        mHourPicker.setDisplayedValues(null);
        mHourPicker.setMinValue(mIs24HourView ? 0 : 1);
        mHourPicker.setMaxValue(mIs24HourView ? 23 : 12);
        mAmPmPicker.setVisibility(mIs24HourView ? GONE : VISIBLE);
        showTime();
    }

    public Integer getCurrentHour() {
        return mHourOfDay;
    }

    public void setCurrentHour(Integer hourOfDay) {
        mHourOfDay = hourOfDay;
        showTime();
        notifyTimeChanged();
    }

    public Integer getCurrentMinute() {
        return mMinute;
    }

    public void setCurrentMinute(Integer minute) {
        mMinute = minute;
        showTime();
        notifyTimeChanged();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mOnTimeChangedListener = listener;
    }

    private void showTime() {
        if (mIs24HourView) {
            mHourPicker.setValue(mHourOfDay);
        } else {
            int hour = mHourOfDay % 12;
            mHourPicker.setValue(hour == 0 ? 12 : hour);
            mAmPmPicker.setValue(mHourOfDay < 12 ? 0 : 1);
        }
        mMinutePicker.setValue(mMinute);
    }

    private void onWheelChanged() {
        int hour = mHourPicker.getValue();
        mHourOfDay = mIs24HourView ? hour : hour % 12 + (mAmPmPicker.getValue() == 1 ? 12 : 0);
        mMinute = mMinutePicker.getValue();
        notifyTimeChanged();
    }

    private void notifyTimeChanged() {
        if (mOnTimeChangedListener != null) {
            mOnTimeChangedListener.onTimeChanged(this, mHourOfDay, mMinute);
        }
    }
}
