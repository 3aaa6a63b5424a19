// Stand-in for the vendor OS framework's com.oplus.providers.AppSettings (not served by any registry).
package com.oplus.providers;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;

/** The app-settings table, kept as secure settings under a prefix of its own, so observers and runs see it. */
public class AppSettings {
    public static final String PREFIX = "app_settings.";

    public static class Secure {
        public static Uri getUriFor(String name) {
            return Settings.Secure.getUriFor(PREFIX + name);
        }

        public static boolean putInt(ContentResolver resolver, String name, int value) {
            return Settings.Secure.putInt(resolver, PREFIX + name, value);
        }

        public static int getInt(ContentResolver resolver, String name, int def) {
            return Settings.Secure.getInt(resolver, PREFIX + name, def);
        }
    }
}
