/*
 * Geometry helpers for face points plus feature checks that query the system feature config.
 * isSupportTired and isSupportTiredAnalysisAon read their features once and keep the answer in
 * static fields for the rest of the process.
 */
package com.oplus.rom.tiredanalysis;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import androidx.annotation.NonNull;

import com.oplus.content.OplusFeatureConfigManager;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;

public class TiredAnalysisUtils {
    private static boolean sIsTiredSupported;
    private static boolean sIsGameTiredSupported;
    private static boolean sIsTiredSupportedChecked;
    /**
     * Euclidean distance divided by ratio; for example (0,0) and (3,4) with ratio 2 give 2.5. A
     * ratio of 0 gives Infinity, or NaN for equal points.
     */
    public static float distanceTwoPoints(@NonNull PointF pointA, @NonNull PointF pointB,
                                    float ratio) {
        double ab = getEuclideanDistanceAB(pointA, pointB);
        return (float) (ab / ratio);
    }

    public static double getEuclideanDistanceAB(@NonNull PointF pointA,
                                                @NonNull PointF pointB) {
        double ans = Math.sqrt(Math.pow(pointA.x - pointB.x, 2) + Math.pow(pointA.y - pointB.y, 2));
        return ans;
    }

    // check feature
    public static boolean hasfeature(String featureName) {
        return OplusFeatureConfigManager.getInstance().hasFeature(featureName);
    }

    public static boolean isSupportTired(Context context) {
        // A null context returns false without caching, so a later call with a context still runs
        // the check.
        if (context == null) {
            return false;
        }
        if (sIsTiredSupportedChecked) {
            // After the first check, the cached answer is returned whatever context is passed.
            return sIsTiredSupported || sIsGameTiredSupported;
        }
        sIsTiredSupported = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(),
                OPLUS_AI_INTELLIGENT_EYE_PROTECT_FEATURE);
        sIsGameTiredSupported =
                OplusFeatureConfigManager.getInstance().hasFeature(OPLUS_EYEPROTECT_GAME_SUPPORT);
        sIsTiredSupportedChecked = true;
        // True when either the app feature for AI eye protection or the system game eye-protect
        // feature is present.
        return sIsTiredSupported || sIsGameTiredSupported;
    }

    private static final String OPLUS_AI_INTELLIGENT_EYE_PROTECT_FEATURE =
            "com.oplus.eyeprotect.ai_intelligent_eye_protect_support";

    private static final String OPLUS_EYEPROTECT_GAME_SUPPORT =
            "oplus.software.display.eyeprotect_game_support";

    public static final String FEATURE_AON_GESTURE_CONTROL_SUPPORT = "oplus.software.aon_gesture_control_enable";

    private static boolean mIsSupportTiredAnalysisAon = false;
    private static boolean mIsSupportTiredAnalysisAonInit = false;
    public static boolean  isSupportTiredAnalysisAon() {
        if (mIsSupportTiredAnalysisAonInit == false) {
            mIsSupportTiredAnalysisAon = hasfeature(TiredAnalysisUtils.FEATURE_AON_GESTURE_CONTROL_SUPPORT);
            mIsSupportTiredAnalysisAonInit = true;
        }

        // Logs the cached value at error level on every call, and callers such as BindFace106 call
        // this once per face event.
        Log.e("TiredAnalysis",""+mIsSupportTiredAnalysisAon);
        return mIsSupportTiredAnalysisAon;
    }
}
