package com.oplus.rom.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The application's lifecycle as a hook can follow it, plus the recycling of the process.
 */
public interface IApplicationHook extends ProcessRecycler {
    void attachBaseContext(Context base);

    void onCreate(Context context);

    void onTerminate(Context context);

    void onConfigurationChanged(Context context, Configuration newConfig);
}
