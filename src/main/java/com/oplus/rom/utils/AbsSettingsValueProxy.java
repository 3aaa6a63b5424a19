/*
 * Static helpers that read and write Android Settings values in the Global, Secure and System
 * tables and in the vendor AppSettings secure store, plus an abstract checkValidity hook for
 * subclasses. Reads go through the resolver of the Context passed in. Several writes go through
 * SettingsNative and ignore that Context. The string getters and the AppSettings helpers take no
 * Context and use App.sContext, so App.sContext must be set before they are called.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.oplus.compat.provider.SettingsNative;
import com.oplus.providers.AppSettings;
import com.oplus.rom.App;

public abstract class AbsSettingsValueProxy {
    /**
     * Sentinel for a settings value that is absent or out of range. CommonSettingsValueProxy's
     * getters return the same -1 for states other than 0 and 1.
     */
    public static final int INVALID_SETTINGS_VALUE = -1;
    /**
     * getClass() is resolved at run time, so each subclass gets its own simple class name as its
     * log tag.
     */
    protected final String TAG = getClass().getSimpleName();

    public abstract void checkValidity(Context context);

    public static void setGlobalIntValue(@NonNull Context context, @NonNull String key, int value) {
        SettingsNative.Global.putInt(key, value);
    }

    public static int getGlobalIntValue(@NonNull Context context, @NonNull String key, int defaultValue) {
        return Settings.Global.getInt(context.getContentResolver(), key, defaultValue);
    }

    public static String getGlobalStringValue(@NonNull String key) {
        return Settings.Global.getString(App.sContext.getContentResolver(), key);
    }

    public static void setGlobalLongValue(@NonNull Context context, @NonNull String key, long value) {
        // Despite the method name, this writes to the Secure table, the same table
        // getGlobalLongValue reads from.
        SettingsNative.Secure.putLong(key, value);
    }

    public static Long getGlobalLongValue(@NonNull Context context, @NonNull String key, long defaultValue) {
        // Reads from Secure, not Global, and boxes the result, returning defaultValue when the key
        // is not set.
        return Long.valueOf(Settings.Secure.getLong(context.getContentResolver(), key, defaultValue));
    }

    public static void setSecureIntValue(@NonNull Context context, @NonNull String key, int value) {
        SettingsNative.Secure.putInt(key, value);
    }

    public static int getSecureIntValue(@NonNull Context context, @NonNull String key, int defaultValue) {
        // Settings.getInt with a default returns that default when the key is missing or its text
        // is not a number.
        return Settings.Secure.getInt(context.getContentResolver(), key, defaultValue);
    }

    public static void setSecureFloatValue(@NonNull Context context, @NonNull String key, float value) {
        SettingsNative.Secure.putFloat(key, value);
    }

    public static Float getSecureFloatValue(@NonNull Context context, @NonNull String key, float defaultValue) {
        return Float.valueOf(Settings.Secure.getFloat(context.getContentResolver(), key, defaultValue));
    }

    public static String getSecureStringValue(@NonNull String key) {
        // Returns null when the key has never been set.
        return Settings.Secure.getString(App.sContext.getContentResolver(), key);
    }

    public static void setSecureStringValue(@NonNull Context context, @NonNull String key, @NonNull String value) {
        Settings.Secure.putString(context.getContentResolver(), key, value);
    }

    public static void setSystemStringValue(@NonNull Context context, @NonNull String key, String value) {
        Settings.System.putString(context.getContentResolver(), key, value);
    }

    public static String getSystemStringValue(@NonNull String key) {
        return Settings.System.getString(App.sContext.getContentResolver(), key);
    }

    public static void setSystemIntValue(@NonNull Context context, @NonNull String key, int value) {
        Settings.System.putInt(context.getContentResolver(), key, value);
    }

    public static int getSystemIntValue(@NonNull Context context, @NonNull String key, int defaultValue) {
        return Settings.System.getInt(context.getContentResolver(), key, defaultValue);
    }

    public static boolean setAppSettingSecureIntValue(@NonNull String key, int value) {
        try {
            // Returns the store's own success flag, or false when the call throws.
            return AppSettings.Secure.putInt(App.sContext.getContentResolver(), key, value);
        } catch (Exception e) {
            DebugLog.e("AbsSettingsValueProxy", "getAppSettingSecureIntValue key=" + key);
            return false;
        }
    }

    public static int getAppSettingSecureIntValue(@NonNull String key, int defaultValue) {
        // result holds the default so that the catch can return it when AppSettings throws.
        int result = defaultValue;
        try {
            return AppSettings.Secure.getInt(App.sContext.getContentResolver(), key, defaultValue);
        } catch (Exception e) {
            DebugLog.e("AbsSettingsValueProxy", "getAppSettingSecureIntValue key=" + key);
            return result;
        }
    }
}
