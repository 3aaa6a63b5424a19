/*
 * Content provider whose call() decides a settings item's visibility from the ROM version alone;
 * its other provider operations are no-ops. For "getVisibilityAttr" it puts item_visible 1 when
 * getOplusOSVERSION() is at least 33 and 0 otherwise. Any other method gets an empty Bundle.
 */
package com.oplus.rom.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.oplus.os.OplusBuild;

public class VisibilityAiSettingProvider extends ContentProvider {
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
        if ("getVisibilityAttr".equals(method)) {
            Log.i("VisibilityProvider", "brand is " + oplusOsVersion);
            // For example, version 33 gives 1 and version 32 gives 0.
            if (oplusOsVersion >= 33) {
                result.putInt("com.oplus.settings.item_visible", 1);
            } else {
                result.putInt("com.oplus.settings.item_visible", 0);
            }
        }
        return result;
    }
}
