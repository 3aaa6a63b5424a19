/*
 * Base for helpers with a guarded lifecycle: init stores the context and sets mHasInitialised
 * once, destroy clears the flag, and both ignore repeated calls.
 */
package com.oplus.rom.share.utils;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.oplus.rom.utils.DebugLog;

public abstract class AbsHelper {
    private String TAG = getClass().getSimpleName();

    protected boolean mHasInitialised;
    protected Context mContext;

    @CallSuper
    public void init(Context context) {
        // A second init before destroy returns here, so the first context stays stored.
        if (mHasInitialised) {
            return;
        }
        DebugLog.d(TAG, "init");

        mHasInitialised = true;

        mContext = context;
    }

    @CallSuper
    public void destroy() {
        if (!mHasInitialised) {
            return;
        }
        DebugLog.d(TAG, "destroy");

        mHasInitialised = false;
    }

    @CallSuper
    public void print() {
        DebugLog.d(TAG, "print");
    }
}
