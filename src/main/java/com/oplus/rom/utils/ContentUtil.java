/*
 * Builds content URIs for keys in the secure, system and global settings tables, one Settings
 * getUriFor call per method.
 */
package com.oplus.rom.utils;

import android.net.Uri;
import android.provider.Settings;

public class ContentUtil {
    private static final String TAG = "ContentUtil";

    public static Uri getSecureUri(String key){
        return Settings.Secure.getUriFor(key);
    }

    public static Uri getSystemUri(String key){
        return Settings.System.getUriFor(key);
    }

    public static Uri getGlobalUri(String key){
        return Settings.Global.getUriFor(key);
    }

}
