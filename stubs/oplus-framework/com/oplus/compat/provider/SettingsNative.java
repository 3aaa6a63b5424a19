// Stand-in for the vendor compat SDK's com.oplus.compat.provider.SettingsNative (not served by any registry).
package com.oplus.compat.provider;

import android.app.ActivityThread;
import android.content.ContentResolver;
import android.provider.Settings;

/** Writes the platform's settings through the application's resolver. */
public class SettingsNative {
    private static ContentResolver resolver() {
        return ActivityThread.currentApplication().getContentResolver();
    }

    public static class Global {
        public static boolean putInt(String name, int value) {
            return Settings.Global.putInt(resolver(), name, value);
        }
    }

    public static class Secure {
        public static boolean putInt(String name, int value) {
            return Settings.Secure.putInt(resolver(), name, value);
        }

        public static boolean putLong(String name, long value) {
            return Settings.Secure.putLong(resolver(), name, value);
        }

        public static boolean putFloat(String name, float value) {
            return Settings.Secure.putFloat(resolver(), name, value);
        }

        public static boolean putString(String name, String value) {
            return Settings.Secure.putString(resolver(), name, value);
        }
    }
}
