package com.oplus.vfxsdk.naive.coe.engine;

import androidx.annotation.Keep;

/**
 * A message sent to the native engine. Kept under its name because native code reads it.
 */
@Keep
public class Message {
}
