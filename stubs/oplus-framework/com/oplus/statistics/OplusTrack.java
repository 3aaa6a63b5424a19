// Stand-in for the vendor statistics SDK's com.oplus.statistics.OplusTrack (not served by any registry).
package com.oplus.statistics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Records each event in the log (tag OplusTrack) instead of uploading it. */
public class OplusTrack {
    private static final String TAG = "OplusTrack";

    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static void onCommon(Context context, String logTag, String eventId, Map<String, String> data) {
        onCommon(context, context.getPackageName(), logTag, eventId, data);
    }

    public static void onCommon(Context context, String appId, String logTag, String eventId,
            Map<String, String> data) {
        Log.i(TAG, "app=" + appId + " tag=" + logTag + " event=" + eventId + " data=" + data);
    }
}
