/*
 * Content provider whose call() returns a settings-item visibility flag. The flag combines the
 * screen recognition app feature, the ROM version, the installed version of the companion package
 * and the AI toolbox feature flag. All four inputs are read on every call, before the method name
 * is checked. Only "getVisibilityAttr" puts a value; other methods get an empty Bundle. The CRUD
 * methods are stubs.
 */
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

    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        int oplusOsVersion = OplusBuild.getOplusOSVERSION();
        boolean isScreenRecognitionSupported = AppFeatureProviderUtils.isFeatureSupport(getContext().getContentResolver(), APP_FEATURE_INFOCOLLECTION);
        // A result of 0 here is one of the conditions that forces the item visible below.
        int appVersion = EdgePanelUtils.getAppVersion(getContext(), PACKAGE_DIRECT_ASSISTANT);
        boolean isAiToolboxEnabled = AppFeatureProviderUtils.isFeatureSupport(getContext().getContentResolver(), APP_FEATURE_AITOOLBOX_ENABLE);
        if ("getVisibilityAttr".equals(method)) {
            DebugLog.i(TAG, "call: " + isScreenRecognitionSupported + " directVersion = " + appVersion + "IS_APP_FEATURE_AITOOLBOX_ENABLE is " + isAiToolboxEnabled);
            // The item is hidden (0) only when all four conditions hold together: recognition is
            // supported, the version is at least 34, the app version is nonzero and the toolbox
            // flag is off. For example, supported, 34, 1 and false give 0, while the same inputs
            // with version 33 give 1.
            if (!isScreenRecognitionSupported || oplusOsVersion < 34 || appVersion == 0 || isAiToolboxEnabled) {
                result.putInt("com.oplus.settings.item_visible", 1);
            } else {
                result.putInt("com.oplus.settings.item_visible", 0);
            }
        }
        return result;
    }
}
