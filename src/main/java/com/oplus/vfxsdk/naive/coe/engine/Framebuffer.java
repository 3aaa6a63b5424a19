/*
 * Framebuffer wrapper that only stores the native handle it is given.
 */
package com.oplus.vfxsdk.naive.coe.engine;

import androidx.annotation.Keep;

@Keep
public class Framebuffer extends NativeObject {
    public Framebuffer(long nativeHandle) {
        super(nativeHandle);
    }
}
