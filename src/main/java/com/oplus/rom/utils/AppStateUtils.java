/*
 * Tracks whether the UI is in night mode and tells registered listeners when that changes. The
 * singleton registers itself with ConfigurationDispatcher when it is created. It takes the
 * starting value in onInit and recomputes it in onChanged, notifying listeners only on a real
 * change. All access to the listener list is guarded by mLock.
 */
package com.oplus.rom.utils;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AppStateUtils implements ConfigurationDispatcher.ConfigurationListener {
    private static final int MASK = 512;
    /**
     * volatile makes sure the double-checked locking in getInstance hands out a fully built
     * instance.
     */
    private static volatile AppStateUtils sInstance = null;
    private boolean mNightMode;
    private final Object mLock = new Object();
    private final List<AppStateListener> mListeners = new ArrayList<>();

    public interface AppStateListener {
        default void onNightModeChanged(boolean nightMode) {
        }
    }

    public static AppStateUtils getInstance() {
        if (sInstance == null) {
            synchronized (AppStateUtils.class) {
                if (sInstance == null) {
                    sInstance = new AppStateUtils();
                }
            }
        }
        return sInstance;
    }

    private AppStateUtils() {
        ConfigurationDispatcher.getInstance().register(this, 512);
    }

    @Override
    public void onInit(Configuration configuration) {
        this.mNightMode = (configuration.uiMode & 48) == 32;
    }

    @Override
    public void onChanged(int mask, Configuration newConfig) {
        // Configuration changes that do not include this mask bit leave the night-mode state
        // untouched.
        if ((mask & 512) != 0) {
            boolean nightMode = (newConfig.uiMode & 48) == 32;
            if (nightMode != this.mNightMode) {
                this.mNightMode = nightMode;
                // Listeners run while mLock is held and the list is being iterated. So a callback
                // must not add or remove listeners, or forEach would see the list change.
                synchronized (this.mLock) {
                    this.mListeners.forEach(l -> {
                        l.onNightModeChanged(mNightMode);
                    });
                }
            }
        }
    }

    public boolean isNightMode() {
        return this.mNightMode;
    }

    public void addListener(@NonNull AppStateListener listener) {
        synchronized (this.mLock) {
            // A listener that is already registered is not added again, so it hears each change
            // only once.
            if (!this.mListeners.contains(listener)) {
                this.mListeners.add(listener);
            }
        }
    }

    public void removeListener(AppStateListener listener) {
        synchronized (this.mLock) {
            this.mListeners.remove(listener);
        }
    }
}
