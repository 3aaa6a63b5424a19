/*
 * Declares three operations for implementers: cancelling a recycle, recycling, and recycling
 * immediately.
 */
package com.oplus.rom.utils;

public interface ProcessRecycler {
    void cancelRecycle();

    void doRecycle();

    void doRecycleImmediately();
}
