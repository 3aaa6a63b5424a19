/*
 * Sends tired-analysis events to OplusTrack under the tired_event id, using one of two event
 * names. Both methods call OplusTrack.init before each report.
 */
package com.oplus.rom.tiredanalysis;

import android.content.Context;
import android.util.Log;

import com.oplus.statistics.OplusTrack;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtils {
    private static final String TAG = "StatisticsUtils";
    public static final String TIRED_RATIO = "tired_ratio";
    public static final String TIRED_RATIO_HISTORY = "tired_ratio_history";

    //    WHEN_TIRE_ANALYSIS上报具体疲劳值
    //    WHEN_TIRED_EVENT 当由于疲劳加深启动主动防护时上报
    public static final String WHEN_TIRED_EVENT = "when_tired_event";
    public static final String WHEN_TIRE_ANALYSIS = "when_tire_analysis";

    //    由于什么触发的进入主动防护
    public static final String TRIGGER_TIRED_PATH = "trigger_tired_path";

    //    什么疲劳情况触发的进入主动防护
    public static final String RATIO_TIRE_ANALYSIS = "ratio_tire_analysis";

    /**
     * Event id shared by both reports; the event name in each call says which report it is.
     */
    public static final String TIRED_EVENT = "tired_event";

    /**
     * Reports a caller-built map as it is; tiredData must be non-null because its trigger path is
     * read for the log first.
     */
    public static void tiredAnalysisWhenTiredEventUpdate(
            Context context, Map<String, String> tiredData) {
        Log.d(TAG, "tiredAnalysisWhenTiredEventUpdate : " + tiredData.get(TRIGGER_TIRED_PATH));
        OplusTrack.init(context);
        OplusTrack.onCommon(context, TIRED_EVENT, WHEN_TIRED_EVENT, tiredData);
    }

    public static void whenTireAnalysisUpdate(Context context, String ratio) {
        Log.d(TAG, "whenTireAnalysisUpdate");
        // Wraps the ratio text in a one-entry map under ratio_tire_analysis before reporting it.
        Map<String, String> tiredValue = new HashMap<>();
        tiredValue.put(RATIO_TIRE_ANALYSIS, ratio);
        OplusTrack.init(context);
        OplusTrack.onCommon(context, TIRED_EVENT, WHEN_TIRE_ANALYSIS, tiredValue);
    }
}
