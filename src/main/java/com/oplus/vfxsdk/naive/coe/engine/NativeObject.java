/*
 * Base wrapper that holds a native handle as a long, with 0L meaning unset. The engine handle also
 * starts at 0L and is reachable only from subclasses and this package.
 */
package com.oplus.vfxsdk.naive.coe.engine;

import androidx.annotation.Keep;

@Keep
public class NativeObject {
    protected long mNativeHandle = 0L;
    protected long mEngineHandle = 0L;

    public NativeObject() {
    }

    public NativeObject(long handle) {
        this.mNativeHandle = handle;
    }

    public long getNativeHandle() {
        return this.mNativeHandle;
    }

    public void setNativeHandle(long handle) {
        this.mNativeHandle = handle;
    }
}
