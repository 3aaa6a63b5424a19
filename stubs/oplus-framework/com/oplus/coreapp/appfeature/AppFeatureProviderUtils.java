// Stand-in for the vendor core-app SDK's com.oplus.coreapp.appfeature.AppFeatureProviderUtils (not served).
package com.oplus.coreapp.appfeature;

import android.content.ContentResolver;
import android.provider.Settings;

/** The app features are global settings under the feature's name (a run sets them): 1 = supported. */
public class AppFeatureProviderUtils {
    public static boolean isFeatureSupport(ContentResolver resolver, String feature) {
        return Settings.Global.getInt(resolver, feature, 0) == 1;
    }

    public static String getString(ContentResolver resolver, String feature, String def) {
        String value = Settings.Global.getString(resolver, feature);
        return value == null ? def : value;
    }
}
