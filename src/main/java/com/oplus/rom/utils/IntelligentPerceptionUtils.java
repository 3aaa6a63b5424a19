package com.oplus.rom.utils;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

/**
 * Installs the application hook at start: the hook sees the application created and every configuration change
 * after it, which it hands to {@link ConfigurationDispatcher}'s listeners.
 */
public class IntelligentPerceptionUtils {
    private static final String TAG = "IntelligentPerceptionUtils";

    public static void applicationOnCreate(Application application) {
        IApplicationHook hook = new ApplicationHook();
        hook.onCreate(application);
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                hook.onConfigurationChanged(application, newConfig);
            }

            @Override
            public void onLowMemory() {
                DebugLog.d(TAG, "onLowMemory");
            }
        });
    }
}
