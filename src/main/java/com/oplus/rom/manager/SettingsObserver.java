/*
 * Content observer that logs each change notification together with the changed URI and takes no
 * other action.
 */
package com.oplus.rom.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.oplus.rom.utils.DebugLog;

public class SettingsObserver extends ContentObserver {
    public static final String TAG = "SettingsObserver";
    private Context mContext;

    public SettingsObserver(Handler handler, Context context) {
        super(handler);
        this.mContext = context;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange, Uri uri) {
        // Runs on the thread of the Handler given to the constructor.
        DebugLog.d(TAG, "SettingsObserver onChange", "uri：" + uri);
    }
}
