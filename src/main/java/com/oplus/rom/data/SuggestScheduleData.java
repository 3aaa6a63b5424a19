package com.oplus.rom.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A schedule (eventType 0, a calendar event) or to-do (any other eventType, a task) suggestion of an A_1003 entry.
 * Months are 1-based. {@code addition} is not in the JSON: it is set from the saved "added" state.
 */
@Keep
public class SuggestScheduleData {
    public String uuid = "";
    @SerializedName("event_type")
    public int eventType;
    public String title = "";
    public String location;
    @SerializedName("all_day")
    public boolean allDay;
    @SerializedName("red_flag_state")
    public boolean redFlagState;
    @SerializedName("start_year")
    public int startYear;
    @SerializedName("start_month")
    public int startMonth;
    @SerializedName("start_day")
    public int startDay;
    @SerializedName("start_hour")
    public int startHour;
    @SerializedName("start_minute")
    public int startMinute;
    @SerializedName("end_year")
    public int endYear;
    @SerializedName("end_month")
    public int endMonth;
    @SerializedName("end_day")
    public int endDay;
    @SerializedName("end_hour")
    public int endHour;
    @SerializedName("end_minute")
    public int endMinute;
    public boolean addition;

    public boolean isAddition() {
        return addition;
    }

    public void setAddition(boolean addition) {
        this.addition = addition;
    }
}
