package com.oplus.rom.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.oplus.os.OplusBuild;
import com.oplus.rom.utils.DebugLog;
import com.oplus.rom.utils.EdgePanelUtils;

/**
 * Decides settings item visibility from the screen recognition feature, the OS version, the direct
 * assistant's app version and the AI toolbox feature.
 */
public class VisibilityProvider extends ContentProvider {
    private static final String APP_FEATURE_AITOOLBOX_ENABLE = "com.oplus.directservice.aitoolbox_enable";
    private static final String APP_FEATURE_INFOCOLLECTION = "com.oplus.infocollection.screen.recognition";
    private static final String PACKAGE_DIRECT_ASSISTANT = "com.coloros.colordirectservice";
    private static final String TAG = "VisibilityProvider";

    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    public String getType(Uri uri) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public boolean onCreate() {
        return true;
    }

    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    /**
     * All four inputs are read before the method name is checked, so every call queries them.
     */
    public Bundle call(String str, String str2, Bundle bundle) {
        Bundle bundle2 = new Bundle();
        int valbeRenVersion = OplusBuild.getOplusOSVERSION();
        boolean isFeatureSupport = AppFeatureProviderUtils.isFeatureSupport(getContext().getContentResolver(), APP_FEATURE_INFOCOLLECTION);
        int appVersion = EdgePanelUtils.getAppVersion(getContext(), PACKAGE_DIRECT_ASSISTANT);
        boolean isFeatureSupport2 = AppFeatureProviderUtils.isFeatureSupport(getContext().getContentResolver(), APP_FEATURE_AITOOLBOX_ENABLE);
        if ("getVisibilityAttr".equals(str)) {
            DebugLog.i(TAG, "call: " + isFeatureSupport + " directVersion = " + appVersion + "IS_APP_FEATURE_AITOOLBOX_ENABLE is " + isFeatureSupport2);
            // Hidden (0) only when screen recognition is supported, the OS version is at least 34,
            // the app version is nonzero and the AI toolbox feature is off. Any other combination
            // shows it, so an OS version of 33 always gives 1.
            if (!isFeatureSupport || valbeRenVersion < 34 || appVersion == 0 || isFeatureSupport2) {
                bundle2.putInt("com.oplus.settings.item_visible", 1);
            } else {
                bundle2.putInt("com.oplus.settings.item_visible", 0);
            }
        }
        return bundle2;
    }
}
