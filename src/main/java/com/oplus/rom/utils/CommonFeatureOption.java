/*
 * Caches device feature flags in static fields, which are filled by loadFeatureOption from
 * BuildConfig, the Oplus feature config manager and the app feature provider. Other code reads
 * them through the getters or the public fields. Every flag stays false until loadFeatureOption
 * runs. If a lookup throws, the flags not yet assigned keep their earlier values.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.util.Log;

import com.oplus.content.OplusFeatureConfigManager;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;

public class CommonFeatureOption {
    private static final String COM_OPLUS_ROM_SPEAKER_SUPPORT = "com.oplus.rom.speaker.support";
    private static final String FEATURE_BATTERY_SAVE_DETAIL = "oplus.software.battery.save_datail_support";
    private static final String FEATURE_FOLD = "oplus.hardware.type.fold";
    private static final String FEATURE_FOLD_REMAP_DISPLAY_DISABLED = "oplus.software.fold_remap_display_disabled";
    private static final String TAG = "CommonFeatureOption";
    public static boolean sFeatureSupportSpeaker = false;
    private static boolean sIsBatterySaveDetailSupport = false;
    private static boolean sIsFlipDevice = false;
    public static boolean sIsFoldScreen = false;
    public static boolean sIsVersionExp = false;

    public static boolean isFlipDevice() {
        return sIsFlipDevice;
    }

    public static boolean isBatterySaveDetailSupport() {
        return sIsBatterySaveDetailSupport;
    }

    public static void loadFeatureOption(Context context) {
        try {
            // Reads the VERSION_EXP field by reflection. CommonUtils returns false when the field
            // is missing or not a Boolean.
            sIsVersionExp = CommonUtils.getBuildConfigValueForBool("VERSION_EXP");
            sIsFoldScreen = OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_FOLD);
            sIsFlipDevice = OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_FOLD_REMAP_DISPLAY_DISABLED);
            sFeatureSupportSpeaker = AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(), COM_OPLUS_ROM_SPEAKER_SUPPORT);
            sIsBatterySaveDetailSupport = OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_BATTERY_SAVE_DETAIL);
            Log.d(TAG, "sIsVersionExp:" + sIsVersionExp + " sIsFoldScreen:" + sIsFoldScreen + " sIsFlipDevice: " + sIsFlipDevice + " sFeatureSupportSpeaker:" + sFeatureSupportSpeaker + " sIsBatterySaveDetailSupport:" + sIsBatterySaveDetailSupport);
        } catch (Exception e) {
            // One failing lookup stops the rest, but the assignments already made stay in place.
            Log.e(TAG, "loadFeatureOption", e);
        }
    }
}
