/*
 * Formats an hour and minute as a zero-padded HH:MM string.
 */
package com.oplus.rom.settings.widgets;

public class SummaryTimeUtils {

    public SummaryTimeUtils() {

    }

    /**
     * Values below 10 get one leading zero, so hour 7 and minute 5 give 07:05, while 14 and 30
     * give 14:30.
     */
    public static String adjustTime(int hour, int minute, int isEnd, int startEndDay) {
        StringBuilder summary = new StringBuilder();
        if (hour < 10) {
            summary.append("0").append(hour);
        } else {
            summary.append(hour);
        }
        summary.append(":");
        if (minute < 10) {
            summary.append("0").append(minute);
        } else {
            summary.append(minute);
        }
        return summary.toString();
    }
}
