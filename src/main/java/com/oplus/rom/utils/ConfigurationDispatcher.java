/*
 * Keeps one process-wide copy of the Configuration and passes changes on to registered listeners,
 * each stored with a bitmask of the change bits it wants. init captures the starting configuration
 * and display rotation, and register stores a listener and hands it the current copy through
 * onInit. dispatch compares an incoming configuration against the copy and records whether the
 * first locale or the rotation changed. It then folds the new values into the copy and calls
 * onChanged on every listener whose mask overlaps the diff, or on all of them when the rotation
 * moved. init must run before register or dispatch, because until then the copy is null.
 */
package com.oplus.rom.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigurationDispatcher {
    private static final String TAG = "ConfigurationDispatcher";
    /**
     * Snapshot updated in place by dispatch; it is the baseline for both the diff and the locale
     * check, and the object handed to onInit.
     */
    private Configuration mConfig;
    /**
     * Stays -1 until init reads the real rotation; dispatch compares each new rotation against it.
     */
    private int mLastRotation = -1;
    /**
     * Result of the most recent dispatch's locale check, exposed through the public
     * isChangeLanguage().
     */
    private boolean mChangeLanguage;
    /**
     * Set on each dispatch and read inside the listener loop; when true, every listener fires
     * regardless of its mask.
     */
    private boolean mIsChangRotation = false;

    public boolean isChangeLanguage() {
        return mChangeLanguage;
    }

    private boolean isChangeLanguage(Configuration newConfig) {
        LocaleList oldLocaleList = mConfig.getLocales();
        // An empty locale list on either side never counts as a change.
        if (newConfig.getLocales().size() <= 0 || oldLocaleList.size() <= 0) {
            return false;
        }
        Locale localeNew = newConfig.getLocales().get(0);
        Locale localeDispatcher = oldLocaleList.get(0);
        if (localeNew == null || localeDispatcher == null) {
            return false;
        }
        String localNew = localeNew.getLanguage();
        String localDispatcher = localeDispatcher.getLanguage();
        String localStringNew = localeNew.toString();
        String localStringDispatcher = localeDispatcher.toString();
        String countryNew = localeNew.getCountry();
        String countryDispatcher = localeDispatcher.getCountry();
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "local = " + localDispatcher + " dispatch = " + localNew + " localString = " + localStringDispatcher + " dispatchString = " + localStringNew
                    + " country = " + countryDispatcher + " dispatchCountry = " + countryNew);
        }
        // Only the first locale of each list is compared. toString() joins language, country and
        // any further parts, so it also catches a script or variant change; en_US to en_GB differs
        // only in country and returns true.
        return !localDispatcher.equals(localNew) || !localStringDispatcher.equals(localStringNew) || !countryDispatcher.equals(countryNew);
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    public static ConfigurationDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (ConfigurationDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new ConfigurationDispatcher();
                }
            }
        }
        return sInstance;
    }

    /**
     * Trying to dispatch configuration changes.
     *
     * @param newConfig a new set of configurations.
     */
    public void dispatch(Configuration newConfig) {
        // Both the locale check and diff must run before updateFrom below, because afterwards the
        // copy already equals newConfig and diff would be 0.
        mChangeLanguage = isChangeLanguage(newConfig);
        int diff = newConfig.diff(mConfig);
        int currentRotation = ResourceUtil.Companion.getRotation();
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "diff = " + diff + " isChangeLanguage = " + mChangeLanguage + " currentRotation = " + currentRotation + " mLastRotation = " + mLastRotation + " listenerMap = " + mMap);
        }
        // A rotation change forces every listener to be notified, even when diff shares no bit
        // with its mask.
        if (mLastRotation != currentRotation) {
            mIsChangRotation = true;
            mLastRotation = currentRotation;
        } else {
            mIsChangRotation = false;
        }
        mConfig.updateFrom(newConfig);
        // The catch wraps the whole loop, so an exception from one listener skips the listeners
        // not yet visited for this dispatch and is only logged.
        try {
            // With diff 0b0110, a listener with mask 0b0100 gets 0b0100 and is called, while mask
            // 0b1000 gets 0 and is skipped unless the rotation changed. Listeners are visited in
            // the map's unspecified order.
            mMap.forEach((listener, mask) -> {
                if (DebugLog.isDebuggable()) {
                    DebugLog.d(TAG, "diff & mask = " + (diff & mask) + " mIsChangRotation = " + mIsChangRotation + " listener = " + listener);
                }
                if (((diff & mask) != 0 || mIsChangRotation) && listener != null) {
                    listener.onChanged(diff, newConfig);
                }
            });
        } catch (Exception e) {
            DebugLog.e(TAG, "dispatch error:" + e.getMessage());
        }
    }

    public void init(Context context) {
        Log.d(TAG, "SmartSideBar ConfigurationDispatcher init");
        // Copies the context's configuration so later in-place updates leave the resources' own
        // object untouched.
        mConfig = new Configuration(context.getResources().getConfiguration());
        mLastRotation = ResourceUtil.Companion.getRotation();
    }

    /**
     * Adds a listener to the configuration change dispatch queue. The listener is
     * notified when the configuration diff shares a bit with the given mask, or
     * when the rotation has changed.
     */
    public void register(@NonNull ConfigurationListener listener, int mask) {

        Log.d(TAG, "SmartSideBar register mask = " + mask + " " + listener);
        // Registering the same listener again replaces its mask instead of adding a second entry.
        mMap.put(listener, mask);

        // initialize the listener with the current config
        listener.onInit(mConfig);
    }

    /**
     * remove configuration change listener.
     */
    public void unregister(@NonNull ConfigurationListener listener) {
        DebugLog.d(TAG, "unregister()");
        mMap.remove(listener);
    }

    /**
     * remove all configuration change listeners.
     */
    public void unregisterAll() {
        DebugLog.d(TAG, "unregisterAll()");
        mMap.clear();
    }

    /**
     * onChanged is the only abstract method, so a lambda can serve as a listener; overriding
     * onInit is optional.
     */
    @FunctionalInterface
    public interface ConfigurationListener {

        /**
         * Called once on configuration listener registration. This default implementation is empty.
         *
         * @param config a default configuration of the context.
         */
        default void onInit(Configuration config) {
            // empty block
        }

        /**
         * Dispatches changes in Configuration
         *
         * @param configDiff       bitmask of differences in Configuration
         * @param configFromSource a source of Configuration has been changed
         */
        void onChanged(@Mask int configDiff, Configuration configFromSource);
    }

    /**
     * Bitmask definitions of configuration changes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mask {
    }

    /**
     * A concurrent map lets register and unregister run while dispatch iterates, without a
     * ConcurrentModificationException.
     */
    private final Map<ConfigurationListener, Integer> mMap =
            new ConcurrentHashMap<>();

    private static volatile ConfigurationDispatcher sInstance = null;
}
