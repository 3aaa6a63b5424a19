/*
 * Holds the edge panel statistics log tag as a shared string constant.
 */
package com.oplus.rom.statistic;

public class StatisticConfig {
    public static final String LOG_TAG_EDGE_PANEL = "2027201";
}
