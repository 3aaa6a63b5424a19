/*
 * Content provider that answers only through call(). Its query, insert, update, delete and getType
 * methods are stubs returning 0 or null. For "getVisibilityAttr", call reports the settings item
 * as visible. For "query_ai_setting_switch_status", it returns under "result" whether the AI
 * notification summary app feature is supported.
 */
package com.oplus.rom.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;

public class AIPlanerVisibilityProvider extends ContentProvider {
    private static final String APP_FEATURE_AI_NOTIFICATION_SUMMARY_SUPPORT = "com.oplus.rom.ai_notification_summary_support";
    private static final String KEY_RESULT = "result";
    private static final String TAG = "AIPlanerVisibilityProvider";

    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    public String getType(Uri uri) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * Returns true to report a successful load, since the provider keeps no state to set up.
     */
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
        // The feature lookup runs before the method name is checked, so it happens on every call,
        // including calls whose method matches neither branch and get an empty Bundle.
        boolean featureSupport = AppFeatureProviderUtils.isFeatureSupport(getContext().getContentResolver(), APP_FEATURE_AI_NOTIFICATION_SUMMARY_SUPPORT);
        if ("getVisibilityAttr".equals(method)) {
            // The value does not depend on the feature flag, so this method always reports
            // visible.
            result.putInt("com.oplus.settings.item_visible", 1);
        } else if ("query_ai_setting_switch_status".equals(method)) {
            result.putBoolean("result", featureSupport);
        }
        return result;
    }
}
