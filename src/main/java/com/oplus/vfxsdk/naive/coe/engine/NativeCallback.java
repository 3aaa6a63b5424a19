package com.oplus.vfxsdk.naive.coe.engine;

import androidx.annotation.Keep;

import com.oplus.vfxsdk.naive.coe.engine.Event.Event;

/**
 * What the native engine calls back on its render thread: start, events, each frame's update and
 * the native animations' start, progress and end. Kept under its name because native code calls it.
 */
@Keep
public interface NativeCallback {
    int getID();

    void onStart();

    void onEvent(Event evt);

    void onUpdate(double time);

    void onAnimStart(String key);

    void onAnimUpdate(String key, double time, float... values);

    void onAnimEnd(String key);
}
