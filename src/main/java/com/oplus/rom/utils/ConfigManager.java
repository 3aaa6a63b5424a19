/*
 * Singleton that answers the speaker question from CommonFeatureOption's flag, so it returns false
 * until loadFeatureOption has set that flag.
 */
package com.oplus.rom.utils;

public class ConfigManager {
    private static final ConfigManager sGestureConfigManager = new ConfigManager();

    public static ConfigManager getInstance() {
        return sGestureConfigManager;
    }

    public boolean isEnableSpeaker() {
        if (CommonFeatureOption.sFeatureSupportSpeaker) {
            return true;
        }
        return false;
    }
}
