/*
 * Static helpers for the anti-theft feature: they read and write Settings values, query the
 * keyguard and face services, check feature flags and send statistics events. closeRlock clears
 * the alarm twice over, with a permission-restricted broadcast and by resetting the global alarm
 * key. The settings readers use 0 as the default for a missing key. No state is kept between
 * calls; each method works only from the Context it is given.
 */
package com.oplus.rom.antitheft;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.face.FaceManager;
import android.provider.Settings;
import android.util.Log;

import com.oplus.content.OplusFeatureConfigManager;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.oplus.statistics.OplusTrack;

import java.lang.reflect.Method;
import java.util.Map;

public class AntiTheftUtil {
    private static final String FEATURE_ROM_ANTITHEFT_RLOCK_SUPPORT = "com.oplus.rom.antitheft_rlock_support";
    private static final String FEATURE_ROM_ANTITHEFT_SUPPORT = "com.oplus.rom.antitheft_support";
    private static final String FEATURE_SUPER_VOLUME_3X_SUPPORT = "oplus.software.audio.super_volume_3x";
    private static final String FEATURE_SUPER_VOLUME_4X_SUPPORT = "oplus.software.audio.super_volume_4x";
    private static final String FEATURE_SUPER_VOLUME_SUPPORT = "oplus.software.audio.super_volume";
    private static final String OPLUS_ANTI_THEFT_WARNING_KEY = "phone_anti_theft_alarm_key";
    private static final String RLOCK_ALERT_TIMER = "phone_anti_theft_rlock_delay";
    private static final String SUPER_VOLUME_STATE = "super_volume_music_speaker";
    private static final String TAG = "AntiTheftUtil";
    public static final String WORK_LOG_TAG = "2003902";

    @SuppressLint({"WrongConstant"})
    public static void closeRlock(Context context) {
        Log.d(TAG, "closeRlock");
        Intent intent = new Intent();
        intent.setAction("oplus.intent.action.settings.PHONE_ANTI_THEFT_SETTINGS_NOTIFICATION_CHANGE");
        intent.putExtra("clear_the_alarm", 0);
        intent.addFlags(16777216);
        context.sendBroadcast(intent, "com.oplus.permission.safe.SETTINGS");
        Settings.Global.putString(context.getContentResolver(), OPLUS_ANTI_THEFT_WARNING_KEY, "0");
    }

    /**
     * Returns 0 when the delay setting has never been written.
     */
    public static int getAlertTimer(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), RLOCK_ALERT_TIMER, 0);
    }

    /**
     * Synchronized on the AntiTheftUtil class, so concurrent calls run one at a time.
     */
    public static synchronized boolean getDeviceIsLocked(Context context) {
        return ((KeyguardManager) context.getSystemService("keyguard")).isDeviceLocked();
    }

    /**
     * True only when some super-volume feature exists and the speaker state is 0, which is also
     * the default when unset; a feature present with state 1 gives false.
     */
    public static boolean getSuperVolumeState(Context context) {
        boolean isSupport = OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_SUPER_VOLUME_SUPPORT) || OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_SUPER_VOLUME_3X_SUPPORT) || OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_SUPER_VOLUME_4X_SUPPORT);
        int i = Settings.System.getInt(context.getContentResolver(), SUPER_VOLUME_STATE, 0);
        Log.d(TAG, "isSupportSuperVolume isSupport =" + isSupport + ", superVolumeState =" + i);
        return isSupport && i == 0;
    }

    /**
     * A missing key reads as 0, so callers cannot tell a stored 0 from an absent key.
     */
    public static int getSystemInt(Context context, String key) {
        return Settings.System.getInt(context.getContentResolver(), key, 0);
    }

    /**
     * Returns false for a null context, a missing face service or any reflection failure; because
     * the method is looked up by name, a platform without it ends in the catch and yields false.
     */
    public static boolean hasFaceData(Context context) {
        if (context == null) {
            return false;
        }
        FaceManager faceManager = (FaceManager) context.getSystemService("face");
        if (faceManager == null) {
            return false;
        }
        try {
            Method method = faceManager.getClass().getMethod("hasEnrolledTemplates", new Class[0]);
            if (method != null) {
                return ((Boolean) method.invoke(faceManager, new Object[0])).booleanValue();
            }
        } catch (Exception e) {
            Log.d(TAG, "hasEnrolledTemplates: ", e);
        }
        return false;
    }

    /**
     * The flag comes from the app feature provider through the content resolver and is logged
     * before it is returned.
     */
    public static boolean isSupportAntiTheft(Context context) {
        boolean isFeatureSupport = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(), FEATURE_ROM_ANTITHEFT_SUPPORT);
        Log.d(TAG, "isSupportAntiTheft=" + isFeatureSupport);
        return isFeatureSupport;
    }

    public static boolean isSupportRlock(Context context) {
        boolean isFeatureSupport = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(), FEATURE_ROM_ANTITHEFT_RLOCK_SUPPORT);
        Log.d(TAG, "isSupportRlock=" + isFeatureSupport);
        return isFeatureSupport;
    }

    /**
     * eventId is the event key and logTag the log tag passed on to OplusTrack.onCommon.
     * OplusTrack.init runs before every event is sent.
     */
    public static void onCommon(Context context, String logTag, String eventId, Map<String, String> map) {
        Log.d(TAG, "onCommon key = " + eventId + ", eventMap = " + map);
        OplusTrack.init(context);
        OplusTrack.onCommon(context, logTag, eventId, map);
    }

    /**
     * Writes to Settings.System, so the caller needs the permission to write system settings.
     */
    public static void setSystemInt(Context context, String key, int value) {
        Settings.System.putInt(context.getContentResolver(), key, value);
    }
}
