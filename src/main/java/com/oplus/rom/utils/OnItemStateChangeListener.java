package com.oplus.rom.utils;

/**
 * Tells the apps page that an app was taken out of the ring (code 0), picked in the app grid (code 1) or picked
 * in the search results (code 2).
 */
public interface OnItemStateChangeListener {
    void stateChange(boolean state, int code, String pkgName);
}
