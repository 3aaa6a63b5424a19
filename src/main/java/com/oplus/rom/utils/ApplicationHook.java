/*
 * Application lifecycle hooks. They load the feature flags in attachBaseContext, set up
 * ConfigurationDispatcher in onCreate, forward configuration changes to it, and unregister all of
 * its listeners on terminate. The class can also kill its own process with one shared Runnable
 * posted on the main looper, either after a delay or at once. A pending kill can be cancelled
 * before it runs.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

public class ApplicationHook implements IApplicationHook {
    private static final int DELAYED_RECYCLE_PROCESS = 5000;
    private static final String TAG = "ApplicationHook";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The same Runnable instance is used for both posting and removing, which is what lets
     * cancelRecycle find it.
     */
    private final Runnable mRunnable = () -> {
        int pid = Process.myPid();
        DebugLog.d(TAG, "killProcess pid: " + pid + " " + hashCode());
        Process.killProcess(pid);
    };

    private void initManager(Context context) {
        ConfigurationDispatcher.getInstance().init(context);
    }

    private void loadFeatureOption(Context context) {
        CommonFeatureOption.loadFeatureOption(context);
    }

    @Override
    public void attachBaseContext(Context base) {
        loadFeatureOption(base);
    }

    @Override
    public void onCreate(Context context) {
        Log.d(TAG, "SmartSideBar onCreate");
        initManager(context);
    }

    @Override
    public void doRecycle() {
        DebugLog.d(TAG, "doRecycle " + this.mRunnable.hashCode());
        // The delay is 5000 ms. Calling this twice queues two kills, and a single cancelRecycle
        // removes both, because removeCallbacks drops every pending post of the Runnable.
        this.mHandler.postDelayed(this.mRunnable, 5000L);
    }

    @Override
    public void cancelRecycle() {
        DebugLog.d(TAG, "cancelRecycle " + this.mRunnable.hashCode());
        // Cancels an immediate recycle too, as long as the main looper has not yet run it.
        this.mHandler.removeCallbacks(this.mRunnable);
    }

    @Override
    public void doRecycleImmediately() {
        DebugLog.d(TAG, "doRecycleImmediately " + this.mRunnable.hashCode());
        this.mHandler.post(this.mRunnable);
    }

    @Override
    public void onTerminate(Context context) {
        DebugLog.d(TAG, "onTerminate");
        ConfigurationDispatcher.getInstance().unregisterAll();
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
        DebugLog.d(TAG, "onConfigurationChanged ");
        ConfigurationDispatcher.getInstance().dispatch(newConfig);
    }
}
