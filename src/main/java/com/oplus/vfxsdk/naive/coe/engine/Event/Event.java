package com.oplus.vfxsdk.naive.coe.engine.Event;

import androidx.annotation.Keep;

/**
 * An event the native engine reports to its callbacks. Kept under its name because native code
 * creates it.
 */
@Keep
public class Event {
}
